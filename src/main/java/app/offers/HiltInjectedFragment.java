package app.offers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Base fragment that builds its component lazily and injects itself once, on whichever attach
 * method runs first.
 */
public abstract class HiltInjectedFragment extends androidx.fragment.app.o_2 implements eb.b_2 {
    public boolean contextCheckPassed;
    public volatile dagger.hilt.android.internal.managers.f componentManager;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater E(Bundle bundle) {
        LayoutInflater inflater = super.E(bundle);
        // The inflater is cloned over a FragmentContextWrapper so inflated views resolve against
        // this fragment.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    /**
     * Built only once, over the context current at that time; later calls keep the first wrapper.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.j();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            this.contextCheckPassed = za.a_2.a(super.j());
        }
    }

    @Override
    public final Object c() {
        // Double-checked creation under componentLock. componentManager is volatile so other
        // threads see a fully built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final m0_2.b_2 getDefaultViewModelProviderFactory() {
        m0_2.b_2 defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        bb.c_2 holder = ((bb.b_2) r6.a_2.m(bb.b_2.class, this)).a();
        holder.getClass();
        defaultViewModelProviderFactory.getClass();
        return new bb.e_2(holder.a, defaultViewModelProviderFactory, holder.b);
    }

    @Override
    public final Context j() {
        // Returns null only when there is no host context and the earlier check did not pass.
        if (super.j() == null && !this.contextCheckPassed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void x(Activity activity) {
        this.H = true;
        Context context = this.contextWrapper;
        boolean attachedToSameActivity = false;
        if (context != null) {
            // Unwrap to the Activity the wrapper was built on.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        // A wrapper that unwraps to a different Activity fails the check below. Having no wrapper
        // yet counts as a match.
        if (context == null || context == activity) {
            attachedToSameActivity = true;
        }
        xb.i_2.t(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // injected prevents a second injection when both attach methods run.
        if (!this.injected) {
            this.injected = true;
            ((OffersFragmentInjector) c()).inject((OffersFragment) this);
        }
    }

    @Override
    public final void y(Context context) {
        super.y(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((OffersFragmentInjector) c()).inject((OffersFragment) this);
        }
    }
}
