/*
 * Base fragment that wires Hilt injection. It wraps the host context and the layout inflater with
 * the fragment component manager and builds the fragment component once from the application's
 * singleton component. On its first attach it injects itself as an OffersFragment. getContext
 * returns the wrapped context, and the default view model factory is passed through
 * HiltActivity.hiltFactory.
 */
package app.offers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityRetainedComponentImpl;
import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;
import app.di.ViewModelComponentImpl;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import ka.HiltActivity;

public abstract class HiltInjectedFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set from the library flag when the wrapper is first built; when true, getContext keeps
     * returning the cached wrapper even after the base context is gone.
     */
    public boolean contextCheckPassed;
    /**
     * volatile so the unlocked null check in generatedComponent sees a fully built component
     * written by another thread.
     */
    public volatile FragmentComponentImpl componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to one pass when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment get a context wrapped for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // Built once and cached; later calls keep the first wrapper, which is why
        // onAttach(Activity) checks the activity it was built on.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextCheckPassed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once built, the inner one stops
        // two threads from both building a component.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // requireActivity throws if the fragment is not attached, and the cast fails
                    // unless the application implements GeneratedComponentManager.
                    SingletonComponentImpl singleton = (SingletonComponentImpl) ((GeneratedComponentManager<?>) requireActivity().getApplication()).generatedComponent();
                    this.componentManager = new FragmentComponentImpl(singleton, new ViewModelComponentImpl(singleton, new ActivityRetainedComponentImpl(singleton)));
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return HiltActivity.hiltFactory(requireContext(), defaultViewModelProviderFactory);
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached with the flag off; otherwise the wrapper is built on
        // demand.
        if (super.getContext() == null && !this.contextCheckPassed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.contextWrapper;
        boolean attachedToSameActivity = false;
        if (context != null) {
            // Unwrap to the Activity the wrapper was built on.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        // A fragment never attached before has no wrapper and passes; a fragment reattached to a
        // different activity fails the check and throws IllegalStateException.
        if (context == null || context == activity) {
            attachedToSameActivity = true;
        }
        dagger.hilt.internal.Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The cast means only OffersFragment may extend this class; any other subclass throws
        // ClassCastException on attach.
        if (!this.injected) {
            this.injected = true;
            ((OffersFragmentInjector) generatedComponent()).injectOffersFragment((OffersFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((OffersFragmentInjector) generatedComponent()).injectOffersFragment((OffersFragment) this);
        }
    }
}
