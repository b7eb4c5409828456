package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManager;

public abstract class ViewModelProviders {

    // The owner is expected to also be a ViewModelStoreOwner
    public static LoaderManager forOwner(LifecycleOwner owner) {
        // An owner that is not a ViewModelStoreOwner fails here with ClassCastException.
        return LoaderManager.getInstance((LifecycleOwner & ViewModelStoreOwner) owner);
    }

    public interface Holder<D> {
    }

}
