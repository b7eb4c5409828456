/*
 * Casts the owner provider's result to a ViewModelStoreOwner; OffersFragment wraps this in a lazy
 * that the store, factory and extras providers share.
 */
package app.offers;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreOwnerProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final Function0 ownerProvider;

    public ViewModelStoreOwnerProvider(OwnerFragmentProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // Casts the provided fragment to ViewModelStoreOwner. Anything else throws ClassCastException.
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
