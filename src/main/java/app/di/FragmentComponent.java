/*
 * Abstract fragment-level component type that FragmentComponentImpl extends, combining the two
 * fragment injector interfaces with Hilt's fragment view-model factory entry point and component
 * markers.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.offers.OffersFragmentInjector;
import app.fragment.SearchFragmentListener;

public abstract class FragmentComponent
        implements OffersFragmentInjector, SearchFragmentListener, DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent, GeneratedComponent {
}
