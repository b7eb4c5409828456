/*
 * Fragment-level component built by ViewModelCBuilder; it reads singletons from the singleton
 * component and takes its view-model factory setup from the activity-level component it was built
 * under.
 */
package app.di;

import app.offers.OffersFragment;
import app.fragment.SearchFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentComponent {
	public final SingletonComponentImpl singletonComponent;

	public final ViewModelComponentImpl viewModelComponent;

	public FragmentComponentImpl(SingletonComponentImpl singletonComponent,
								  ViewModelComponentImpl viewModelComponent) {
		this.singletonComponent = singletonComponent;
		this.viewModelComponent = viewModelComponent;
	}

	@Override
	public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		return viewModelComponent.getHiltInternalFactoryFactory();
	}

	@Override
	public void injectOffersFragment(OffersFragment offersFragment) {
		// Both fragment injectors read the same DoubleCheck-wrapped provider, so OffersFragment,
		// SearchFragment and SearchViewModel all receive one TabPosEmitter per singleton
		// component.
		offersFragment.tabPosEmitter = singletonComponent.tabPosEmitterProvider.get();
	}

	@Override
	public void onSearchEvent(SearchFragment searchFragment) {
		searchFragment.tabPosEmitter = singletonComponent.tabPosEmitterProvider.get();
	}
}
