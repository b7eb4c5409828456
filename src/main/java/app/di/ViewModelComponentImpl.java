/*
 * Activity-level component that sits between the singleton component and fragments: it tells Hilt
 * which view models are injectable and hands out builders for fragment components, passing its
 * parent components down to each.
 */
package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ViewModelComponentImpl extends ViewModelComponent {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ViewModelComponentImpl viewModelComponent = this;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
                                  ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // These names must match the keys of ViewModelFactories.getHiltViewModelMap; the list, set
        // and factory are rebuilt on every call.
        ArrayList<String> list = new ArrayList<>(3);
        list.add("com.teldetix.rentalcars.ui.destination.DestinationViewModel");
        list.add("com.teldetix.rentalcars.ui.offer.OffersViewModel");
        list.add("com.teldetix.rentalcars.ui.search.SearchViewModel");
        // With three names the list is neither empty nor single, so the set is an unmodifiable
        // HashSet; the other two branches apply only with zero or one name.
        Set<String> set = list.isEmpty() ? Collections.<String>emptySet()
                : list.size() == 1 ? Collections.singleton(list.get(0))
                : Collections.unmodifiableSet(new HashSet<>(list));
        // Hilt builds the ViewModelBuilderImpl given here into ViewModelFactories and looks up a
        // provider by view model name in its map.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, new ViewModelBuilderImpl(singletonComponent, activityRetainedComponent));
    }

    @Override
    public void injectHostActivity() {

    }

    @Override
    public void injectScreenActivity() {

    }

    @Override
    public ViewModelCBuilder fragmentComponentBuilder() {
        // Passes this component along so fragments can reuse its view-model factory setup.
        return new ViewModelCBuilder(singletonComponent, activityRetainedComponent, viewModelComponent);
    }
}
