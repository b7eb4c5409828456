package app.viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.p;

public abstract class ViewModelProviders {

    // The owner is expected to also be a ViewModelStoreOwner
    public static ScopedStore forOwner(p owner) {
        // An owner that is not a ViewModelStoreOwner fails here with ClassCastException.
        return new ScopedStore(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }

    public interface Holder<D> {
    }

}
