/*
 * Loading callback for a native ad's logo that starts and shows the card's shimmer, then stops and
 * hides it when the passed flag is false.
 */
package app.offers;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.rental.ViewExtensionsKt;

public final class ShimmerToggleLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final NativeAdsAdapter.NativeAdViewHolder holder;

    public ShimmerToggleLambda(NativeAdsAdapter.NativeAdViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    // Shows the shimmer while loading and hides it again once loading has finished.
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; anything else fails the cast or the unboxing.
        boolean isLoading = ((Boolean) obj).booleanValue();
        NativeAdsAdapter.NativeAdViewHolder nativeAdViewHolder = this.holder;
        ShimmerFrameLayout shimmerFrameLayout = nativeAdViewHolder.binding.shimmerProgress;
        shimmerFrameLayout.startShimmer();
        ViewExtensionsKt.show(shimmerFrameLayout);
        // A false call still starts and shows the shimmer first, then at once stops and hides it,
        // so it always ends hidden.
        if (!isLoading) {
            ShimmerFrameLayout loadedShimmerLayout = nativeAdViewHolder.binding.shimmerProgress;
            loadedShimmerLayout.stopShimmer();
            ViewExtensionsKt.hide(loadedShimmerLayout);
        }
        return kotlin.Unit.INSTANCE;
    }
}
