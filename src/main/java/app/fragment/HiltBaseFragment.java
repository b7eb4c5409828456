/*
 * Injects a fragment once, when it is first attached. It builds a fragment component from the
 * application's singleton component, then hands the fragment to it. It also routes the default
 * view model factory through HiltActivity.hiltFactory.
 */
package app.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityRetainedComponentImpl;
import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;
import app.di.ViewModelComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import ka.HiltActivity;

/**
 * Base of SearchFragment: injected once on attach, and its view model comes from the application's
 * component.
 */
public abstract class HiltBaseFragment extends Fragment {
    /**
     * This is set before injecting, so any later onAttach on the same instance skips injection.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            // The application context must implement GeneratedComponentManager and yield a
            // SingletonComponentImpl; otherwise the casts throw ClassCastException.
            SingletonComponentImpl singleton = (SingletonComponentImpl) ((GeneratedComponentManager<?>) context.getApplicationContext()).generatedComponent();
            SearchFragmentListener injector = new FragmentComponentImpl(singleton, new ViewModelComponentImpl(singleton, new ActivityRetainedComponentImpl(singleton)));
            // Because of the cast, only a SearchFragment subclass can be attached; any other
            // subclass throws ClassCastException here.
            injector.onSearchEvent((SearchFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // requireContext throws IllegalStateException if this runs while the fragment is detached.
        return HiltActivity.hiltFactory(requireContext(), super.getDefaultViewModelProviderFactory());
    }
}
