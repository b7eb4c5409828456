package app.offers;

import androidx.fragment.app.u0_2;
import androidx.lifecycle.p0_2;

public final class CreationExtrasProvider extends xb.k_2 implements wb.a_2 {
    public final jb.f ownerLazy;

    public CreationExtrasProvider(jb.f ownerLazy) {
        this.ownerLazy = ownerLazy;
        super(0);
    }

    @Override
    public final Object invoke() {
        p0_2 owner = u0_2.a(this.ownerLazy);
        androidx.lifecycle.h_2 factoryOwner = null;
        if (owner instanceof androidx.lifecycle.h_2) {
            factoryOwner = (androidx.lifecycle.h_2) owner;
        }
        // Owners that are not h_2 get the constant c1.a_2.a_3.b instead of their own default
        // extras.
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return c1.a_2.a_3.b;
    }
}
