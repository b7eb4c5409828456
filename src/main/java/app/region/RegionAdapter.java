/*
 * RecyclerView adapter that shows one row per RegionModel in its list, with the country name and a
 * check mark on the region currently saved. The list starts empty and is filled from outside by
 * replacing its contents and calling notifyDataSetChanged. On every bind the saved region is read
 * again as JSON from AppPrefs under region_obj and compared by country code, so a new save shows
 * after the next refresh. Row clicks are handed to a ProviderClickListener built with the code 3,
 * this adapter and the row's model.
 */
package app.region;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RegionItemBinding;

import app.rendato.ProviderClickListener;

import app.rental.AppPrefs;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import java.util.ArrayList;

import app.json.JsonParser;

import kotlin.jvm.internal.Intrinsics;

public final class RegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<RegionModel> list;
    public final RegionListener listener;

    public RegionAdapter(RegionListener regionListener) {
        Intrinsics.checkNotNullParameter(regionListener, "regionInterface");
        this.listener = regionListener;
        this.list = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }

    /**
     * Returning the position makes every row its own view type, so a holder is reused only for the
     * same position.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RegionViewHolder regionViewHolder = (RegionViewHolder) holder;
        Object element = this.list.get(position);
        Intrinsics.checkNotNullExpressionValue(element, "list[position]");
        RegionModel regionModel = (RegionModel) element;
        SharedPreferences sharedPreferences = AppPrefs.sharedPref;
        String str = "";
        if (sharedPreferences != null) {
            // A missing or empty saved value means no region is selected, so every row loses its
            // check mark.
            String savedJson = sharedPreferences.getString("region_obj", str);
            if (savedJson == null) {
                savedJson = str;
            }
            RegionModel selectedRegion = null;
            if (!Intrinsics.areEqual(savedJson, str)) {
                selectedRegion = JsonParser.fromJson(savedJson, RegionModel.class);
            }
            RegionItemBinding binding = regionViewHolder.binding;
            // Example: a saved region with country code "DE" checks only the row whose model also
            // has "DE"; resource id 0 clears the image on the other rows.
            if (selectedRegion == null || !Intrinsics.areEqual(selectedRegion.getCountryCode(), regionModel.getCountryCode())) {
                binding.checkImage.setImageResource(0);
            } else {
                binding.checkImage.setImageResource(R.drawable.checked_icon);
            }
            TextView textView = binding.countryNameText;
            String countryName = regionModel.getCountryName();
            // A null country name shows as an empty label.
            if (countryName != null) {
                str = countryName;
            }
            textView.setText(str);
            regionViewHolder.itemView.setOnClickListener(new ProviderClickListener(3, this, regionModel));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        RegionItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.region_item, parent, false, DataBindingUtil.getDefaultComponent());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
        return new RegionViewHolder(binding);
    }

    public static final class RegionViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final RegionItemBinding binding;

        public RegionViewHolder(RegionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
