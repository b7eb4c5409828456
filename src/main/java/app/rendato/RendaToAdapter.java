/*
 * RecyclerView adapter for a car's deal rows. displayList decides which rows exist and what each
 * shows, while providers holds the ProviderModel that each row points to by index. A row of type
 * provider shows a price, a rate type, a logo or a name, and a book or view-deal button wired to
 * the car interface. Any other type shows only its text. showAll controls whether the last row
 * keeps its divider. A row whose provider lookup or binding fails is hidden and shrunk to zero
 * size instead of crashing the list.
 */
package app.rendato;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProviderItemBinding;
import app.logging.AppLogger;
import app.searchmain.CarInterface;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.ProviderDisplayModel;
import com.teldetix.rentalcars.dataprovider.ProviderModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RendaToAdapter extends RecyclerView.Adapter {
    public final CarInterface carInterface;
    /**
     * Filled by CarDealsUpdater and indexed by each display item's providerIndex.
     */
    public final ArrayList<ProviderModel> providers;
    /**
     * Sets the item count. Each entry refers into providers by index.
     */
    public final ArrayList<ProviderDisplayModel> displayList;
    /**
     * When true, every row shows its divider. When false, the last row's divider is hidden.
     */
    public boolean showAll;

    public static final class RendaToViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ProviderItemBinding binding;

        public RendaToViewHolder(ProviderItemBinding providerItemBinding) {
            super(providerItemBinding.getRoot());
            this.binding = providerItemBinding;
        }

        @SuppressLint({"SetTextI18n"})
        public final void bind(ProviderModel providerModel, CarInterface carInterface, ProviderDisplayModel providerDisplayModel) {
            Intrinsics.checkNotNullParameter(carInterface, "carInterface");
            ProviderItemBinding providerItemBinding = this.binding;
            providerItemBinding.setProviderModel(providerModel);
            // The button hands this row's provider to the car interface through
            // ProviderClickListener kind 0. The listener is set on every bind, even for text rows
            // where the button is invisible.
            providerItemBinding.subtitleText.setOnClickListener(new ProviderClickListener(0, carInterface, providerModel));
            AppLogger.log("displaylist = " + providerDisplayModel);
            // The type comparison is exact. A null type, or any value other than provider, goes to
            // the text-only branch below.
            if (Intrinsics.areEqual(providerDisplayModel.getType(), "provider")) {
                this.binding.subtitleText.setVisibility(View.VISIBLE);
                this.binding.priceText.setVisibility(View.VISIBLE);
                this.binding.rateTypeText.setVisibility(View.VISIBLE);
                Boolean useLogo = providerDisplayModel.getUseLogo();
                // A null useLogo counts as false, so the name label is shown instead of the logo.
                if (useLogo != null ? useLogo.booleanValue() : false) {
                    this.binding.logoImage.setVisibility(View.VISIBLE);
                    this.binding.labelText.setVisibility(View.GONE);
                } else {
                    this.binding.logoImage.setVisibility(View.GONE);
                    this.binding.labelText.setVisibility(View.VISIBLE);
                }
                Context context = providerItemBinding.subtitleText.getContext();
                String bookButtonType = providerDisplayModel.getBookButtonType();
                // A missing button type defaults to view, and only the exact value book shows the
                // book label.
                if (bookButtonType == null) {
                    bookButtonType = "view";
                }
                if (Intrinsics.areEqual(bookButtonType, "book")) {
                    providerItemBinding.subtitleText.setText(context.getString(R.string.book));
                } else {
                    providerItemBinding.subtitleText.setText(context.getString(R.string.view_deal));
                }
                TextView textView = providerItemBinding.labelText;
                String name = providerModel.getName();
                // A null provider name becomes an empty label.
                if (name == null) {
                    name = "";
                }
                textView.setText(name);
                return;
            }
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            this.binding.subtitleText.setVisibility(View.INVISIBLE);
            // Text rows hide the price, rate and logo entirely, leaving only the label.
            this.binding.priceText.setVisibility(View.GONE);
            this.binding.rateTypeText.setVisibility(View.GONE);
            this.binding.logoImage.setVisibility(View.GONE);
            this.binding.labelText.setVisibility(View.VISIBLE);
            TextView labelText = providerItemBinding.labelText;
            String text = providerDisplayModel.getText();
            if (text == null) {
                text = "";
            }
            labelText.setText(text);
        }
    }

    public RendaToAdapter(CarInterface carInterface) {
        Intrinsics.checkNotNullParameter(carInterface, "carInterface");
        this.carInterface = carInterface;
        this.providers = new ArrayList<>();
        this.displayList = new ArrayList<>();
        // Starts true, so every divider shows until a caller changes this flag.
        this.showAll = true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.displayList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RendaToViewHolder rendaToViewHolder = (RendaToViewHolder) holder;
        View view = rendaToViewHolder.itemView;
        if (this.showAll) {
            rendaToViewHolder.binding.dashView.setVisibility(View.VISIBLE);
        } else {
            AppLogger.log("displaylist = " + position + " and size = " + (this.displayList.size() - 1));
            // Example: with 3 rows and showAll false, position 2 equals size minus 1 and loses its
            // divider, while positions 0 and 1 keep theirs.
            if (position == this.displayList.size() - 1) {
                rendaToViewHolder.binding.dashView.setVisibility(View.GONE);
            } else {
                rendaToViewHolder.binding.dashView.setVisibility(View.VISIBLE);
            }
        }
        Object displayItem = this.displayList.get(position);
        Intrinsics.checkNotNullExpressionValue(displayItem, "displaylist[position]");
        ProviderDisplayModel providerDisplayModel = (ProviderDisplayModel) displayItem;
        // Any exception during lookup or binding, such as an out-of-range index, hides the row
        // instead of failing the whole list.
        try {
            ArrayList<ProviderModel> list = this.providers;
            Integer providerIndex = providerDisplayModel.getProviderIndex();
            // A null providerIndex falls back to 0. Example: an index of 5 with 3 providers, or
            // any index with an empty list, throws IndexOutOfBoundsException and the catch hides
            // the row.
            Object providerItem = list.get(providerIndex != null ? providerIndex.intValue() : 0);
            Intrinsics.checkNotNullExpressionValue(providerItem, "list[item.providerIndex ?: 0]");
            ProviderModel providerModel = (ProviderModel) providerItem;
            AppLogger.log("displaylistitem = " + providerDisplayModel + " and size = " + providerModel);
            rendaToViewHolder.bind(providerModel, this.carInterface, providerDisplayModel);
            view.setVisibility(View.VISIBLE);
            // Restores full width and wrapped height, undoing the zero size that an earlier failed
            // bind may have left on this view.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception exception) {
            exception.printStackTrace();
            view.setVisibility(View.GONE);
            // GONE together with a zero size keeps a failed row from taking any space in the list.
            view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int type) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        // Deal rows use the car_deal_item layout. As in the offer adapter, false leaves attaching
        // the row to RecyclerView.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.car_deal_item, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return new RendaToViewHolder((ProviderItemBinding) inflate);
    }
}
