package app.offers;

import android.graphics.drawable.Drawable;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.rental.ViewExtensionsKt;
import coil.target.Target;

/**
 * Load callbacks for one compare-ad row. Only onSuccess() acts; onStart() and onError() leave the
 * row's shimmer as bind left it.
 */
public final class ShimmerImageTarget implements Target {
    public final CompareAdsAdapter.CompareAdViewHolder holder;

    public ShimmerImageTarget(CompareAdsAdapter.CompareAdViewHolder holder) {
        this.holder = holder;
    }

    // Stops the shimmer and shows the loaded logo.
    @Override
    public final void onSuccess(Drawable drawable) {
        CompareAdsAdapter.CompareAdViewHolder compareAdViewHolder = this.holder;
        ShimmerFrameLayout shimmerFrameLayout = compareAdViewHolder.binding.shimmerLayout;
        shimmerFrameLayout.stopShimmer();
        ViewExtensionsKt.hide(shimmerFrameLayout);
        compareAdViewHolder.binding.logoImage.setImageDrawable(drawable);
    }

    /**
     * Left empty, so the shimmer stays running and visible after this callback.
     */
    @Override
    public final void onStart(Drawable drawable) {
    }

    @Override
    public final void onError(Drawable drawable) {
    }
}
