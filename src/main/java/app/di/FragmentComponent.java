package app.di;

import app.components.ComponentMarker;
import app.offers.OffersFragmentInjector;
import app.fragment.SearchFragmentListener;
import app.viewmodel.HiltViewModelEntryPoint;

/**
 * Abstract base of FragmentComponentImpl, which fills in the offers and search fragment injection.
 */
public abstract class FragmentComponent
        implements OffersFragmentInjector, SearchFragmentListener, HiltViewModelEntryPoint, ComponentMarker {
}
