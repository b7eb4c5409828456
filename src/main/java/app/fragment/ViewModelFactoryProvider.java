/*
 * Chooses the factory ViewModelLazy uses to build the view model. It takes the lazily resolved
 * owner's default factory when that owner offers a non-null one, otherwise the fragment's own
 * default factory.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        // Resolving the shared Lazy here fixes the owner for the store and extras providers too.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
            return factory;
        }
        // Reached when the owner has no default factory or returns null; when the owner is this
        // same fragment, both branches give its default factory.
        factory = this.fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
