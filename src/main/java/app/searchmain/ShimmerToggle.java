/*
 * Callback that shows or hides a car row's shimmer placeholder according to a boolean.
 */
package app.searchmain;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.rental.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShimmerToggle extends Lambda implements Function1 {
    public final CarListAdapter.CarViewHolder holder;

    public ShimmerToggle(CarListAdapter.CarViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object o) {
        boolean show = (boolean)o;
        CarListAdapter.CarViewHolder holder = this.holder;
        // The shimmer is always started and shown first; for false it is then stopped and hidden.
        // True thus leaves it running and visible, and false leaves it stopped and hidden.
        holder.binding.shimmerLayout.startShimmer();

        ViewExtensionsKt.show(holder.binding.shimmerLayout);
        if (!show) {
            holder.binding.shimmerLayout.stopShimmer();
            ViewExtensionsKt.hide(holder.binding.shimmerLayout);
        }

        return Unit.INSTANCE;
    }
}
