package app.offers;

import androidx.fragment.app.u0_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.p0_2;

public final class ViewModelFactoryProvider extends xb.k_2 implements wb.a_2 {
    public final androidx.fragment.app.o_2 fragment;
    public final jb.f ownerLazy;

    public ViewModelFactoryProvider(androidx.fragment.app.o_2 fragment, jb.f ownerLazy) {
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
        super(0);
    }

    // Prefers the owner's default factory and falls back to the fragment's.
    @Override
    public final Object invoke() {
        p0_2 owner = u0_2.a(this.ownerLazy);
        androidx.lifecycle.h_2 factoryOwner = null;
        if (owner instanceof androidx.lifecycle.h_2) {
            factoryOwner = (androidx.lifecycle.h_2) owner;
        }
        // Owners that are not h_2, or that return a null factory, fall back to this fragment's
        // factory. In OffersFragment the owner is the fragment itself, so both paths end at
        // HiltInjectedFragment's factory.
        m0_2.b_2 defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }
}
