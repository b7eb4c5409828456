package app.fragment;

import app.binding.AdLayoutBinding;
import app.rental.ViewExtensionsKt;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shimmer switch for the ad logo, called with true while loading and false once done.
 */
public final class ShimmerLoadingToggle extends Lambda implements Function1 {

    public final AdLayoutBinding binding;

    public ShimmerLoadingToggle(AdLayoutBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every call first starts and shows the shimmer. Only a false value then stops and
        // hides it, so true leaves it visible.
        boolean isLoading = ((Boolean) obj).booleanValue();
        AdLayoutBinding adLayoutBinding = this.binding;
        ShimmerFrameLayout shimmerLayout = adLayoutBinding.shimmerLayout;
        shimmerLayout.startShimmer();
        ViewExtensionsKt.show(shimmerLayout);
        if (!isLoading) {
            ShimmerFrameLayout loadedShimmerLayout = adLayoutBinding.shimmerLayout;
            loadedShimmerLayout.stopShimmer();
            ViewExtensionsKt.hide(loadedShimmerLayout);
        }
        return Unit.INSTANCE;
    }
}
