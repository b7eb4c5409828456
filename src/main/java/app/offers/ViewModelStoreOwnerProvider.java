package app.offers;

import androidx.lifecycle.p0_2;

public final class ViewModelStoreOwnerProvider extends xb.k_2 implements wb.a_2 {
    public final wb.a_2 ownerProvider;

    public ViewModelStoreOwnerProvider(OwnerFragmentProvider ownerProvider) {
        this.ownerProvider = ownerProvider;
        super(0);
    }

    @Override
    public final Object invoke() {
        // Casts the provided fragment to p0_2. Anything else throws ClassCastException.
        return (p0_2) this.ownerProvider.invoke();
    }
}
