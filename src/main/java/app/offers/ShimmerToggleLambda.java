package app.offers;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.rental.ViewExtensionsKt;

public final class ShimmerToggleLambda extends xb.k_2 implements wb.l_2 {
    public final NativeAdsAdapter.NativeAdViewHolder holder;

    public ShimmerToggleLambda(NativeAdsAdapter.NativeAdViewHolder nativeAdViewHolder) {
        this.holder = nativeAdViewHolder;
        super(1);
    }

    // Shows the shimmer while loading and hides it again once loading has finished.
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean. Anything else throws ClassCastException, and null throws
        // NullPointerException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        NativeAdsAdapter.NativeAdViewHolder nativeAdViewHolder = this.holder;
        ShimmerFrameLayout shimmerFrameLayout = nativeAdViewHolder.binding.shimmerProgress;
        shimmerFrameLayout.b();
        ViewExtensionsKt.show(shimmerFrameLayout);
        // The shimmer is shown on every call. Only false hides it again, so true leaves it
        // visible.
        if (!booleanValue) {
            ShimmerFrameLayout shimmerFrameLayout2 = nativeAdViewHolder.binding.shimmerProgress;
            shimmerFrameLayout2.c();
            ViewExtensionsKt.hide(shimmerFrameLayout2);
        }
        return jb.o_2.a;
    }
}
