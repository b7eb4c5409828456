package app.offers;

import androidx.fragment.app.u0_2;

public final class ViewModelStoreProvider extends xb.k_2 implements wb.a_2 {
    public final jb.f ownerLazy;

    public ViewModelStoreProvider(jb.f ownerLazy) {
        this.ownerLazy = ownerLazy;
        super(0);
    }

    @Override
    public final Object invoke() {
        // The store comes from the same owner that the extras and factory providers use.
        return u0_2.a(this.ownerLazy).getViewModelStore();
    }
}
