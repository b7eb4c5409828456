package app.offers;

/**
 * Supplies the fragment itself as the view model owner.
 */
public final class OwnerFragmentProvider extends xb.k_2 implements wb.a_2 {
    public final androidx.fragment.app.o_2 fragment;

    public OwnerFragmentProvider(androidx.fragment.app.o_2 fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
