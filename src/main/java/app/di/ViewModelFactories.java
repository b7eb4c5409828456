/*
 * View-model component that Hilt builds per view-model request; it supplies a name-to-provider map
 * from which Hilt picks the provider for a requested view model class. Each provider holds only
 * the singleton component and an index, and creates a new view model on every get while drawing
 * its dependencies from the shared singletons.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.teldetix.rentalcars.ui.destination.DestinationViewModel;
import com.teldetix.rentalcars.ui.offer.OffersViewModel;
import com.teldetix.rentalcars.ui.search.SearchViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import javax.inject.Provider;

/**
 * Maps view model class names to the providers that create them.
 */
public final class ViewModelFactories extends HiltViewModelBase {

    /**
     * One provider per view model; the index passed in the constructor, not the field or its type,
     * decides which class get builds.
     */
    public ViewModelProvider<DestinationViewModel> destinationFactory;
    public ViewModelProvider<OffersViewModel> offersFactory;
    public ViewModelProvider<SearchViewModel> searchFactory;

    public ViewModelFactories(SingletonComponentImpl singletonComponent,
                       ActivityRetainedComponentImpl activityRetainedComponent) {

        // Indexes 0, 1 and 2 must line up with the cases in ViewModelProvider.get.
        destinationFactory = new ViewModelProvider<>(singletonComponent, 0);
        offersFactory = new ViewModelProvider<>(singletonComponent, 1);
        searchFactory = new ViewModelProvider<>(singletonComponent, 2);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // These keys must stay identical to the names listed in
        // ViewModelComponentImpl.getHiltInternalFactoryFactory. Adding a view model means updating both
        // places and adding a new index to ViewModelProvider.
        Map map = new HashMap<>();
        map.put("com.teldetix.rentalcars.ui.destination.DestinationViewModel", destinationFactory);
        map.put("com.teldetix.rentalcars.ui.offer.OffersViewModel", offersFactory);
        map.put("com.teldetix.rentalcars.ui.search.SearchViewModel", searchFactory);
        // The map always holds three entries here, so the unmodifiable wrapper is returned and
        // callers cannot add or replace providers.
        return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    }

    /**
     * Creates the view model selected by {@code index}.
     */
    public static final class ViewModelProvider<T> implements Provider<T> {

        public final SingletonComponentImpl component;
        public final int index;

        public ViewModelProvider(SingletonComponentImpl component, int index) {
            this.component = component;
            this.index = index;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // No caching happens at this level, so each get makes a new view model; only the
            // arguments come from DoubleCheck-cached singleton providers.
            switch (index) {
                case 0:
                    // Index 0 builds a DestinationViewModel from the cached CacheRepository, which
                    // opens the database on first use, and the cached analytics client.
                    return (T)
                            new DestinationViewModel(
                                    component.cacheDaoProvider.get(),
                                    component.mixpanelProvider.get());

                case 1: {
                    // The Application is resolved from the module's context on every call; if it
                    // comes back null, creation fails with NullPointerException rather than
                    // passing null to the view model.
                    Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
                    if (application == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return (T)
                            new OffersViewModel(
                                    application,
                                    component.mixpanelProvider.get());
                }

                case 2: {
                    Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
                    if (application == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    // SearchViewModel receives the same TabPosEmitter instance that
                    // FragmentComponentImpl gives to OffersFragment and SearchFragment.
                    return (T)
                            new SearchViewModel(
                                    application,
                                    component.mixpanelProvider.get(),
                                    component.tabPosEmitterProvider.get());
                }

                default:
                    // Any index other than 0 to 2 fails with AssertionError carrying that index.
                    throw new AssertionError(index);
            }
        }
    }
}
