/*
 * RecyclerView adapter for a list of offers. It inflates one data-bound offer_item row per entry
 * and gives each row its OfferItem. The list is filled from outside, so callers must notify the
 * adapter after changing it. Each position reports its own view type, so a row holder is only
 * reused at the same position.
 */
package app.rendato;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.OfferItemBinding;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.OfferItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OfferAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter but cleared and refilled by OfferListUpdater. The adapter never changes
     * the list itself.
     */
    public final ArrayList<OfferItem> offers = new ArrayList<>();

    public static final class OfferViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final OfferItemBinding binding;

        public OfferViewHolder(OfferItemBinding offerItemBinding) {
            super(offerItemBinding.getRoot());
            this.binding = offerItemBinding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.offers.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Returning the position makes every row a distinct view type. For example, positions 0
        // and 1 never share a recycled holder.
        return position;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
        Object offer = this.offers.get(position);
        // A null entry throws here before anything is bound.
        Intrinsics.checkNotNullExpressionValue(offer, "list[position]");
        offerViewHolder.binding.setOffer((OfferItem) offer);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int type) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        // Passing false for attach lets RecyclerView add the inflated row to the parent itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.offer_item, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return new OfferViewHolder((OfferItemBinding) inflate);
    }
}
