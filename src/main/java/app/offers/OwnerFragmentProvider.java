/*
 * Returns the fragment it was built with; OffersFragment uses it as the start of the chain that
 * yields the view model's owner.
 */
package app.offers;

public final class OwnerFragmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public OwnerFragmentProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
