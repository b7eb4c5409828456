package app.region;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RegionItemBinding;

import app.rendato.ProviderClickListener;

import app.rental.AppPrefs;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import java.util.ArrayList;

import app.json.JsonParser;

import xb.j_2;

/**
 * Lists regions and marks the one whose country code matches the region saved under region_obj.
 */
public final class RegionAdapter extends RecyclerView.e_2 {
    public final ArrayList<RegionModel> list;
    public final RegionListener regionInterface;

    public RegionAdapter(RegionListener regionListener) {
        j_2.f(regionListener, "regionInterface");
        this.regionInterface = regionListener;
        this.list = new ArrayList<>();
    }

    @Override
    public final int c() {
        return this.list.size();
    }

    @Override
    public final int e(int position) {
        // Returns the position itself, so every row gets a distinct value.
        return position;
    }

    @Override
    public final void h(RecyclerView.b0_2 holder, int position) {
        RegionViewHolder regionViewHolder = (RegionViewHolder) holder;
        Object obj = this.list.get(position);
        j_2.e(obj, "list[position]");
        RegionModel regionModel = (RegionModel) obj;
        SharedPreferences sharedPreferences = AppPrefs.sharedPref;
        String str = "";
        // The saved region is parsed again for each bound row. An absent or empty value means no
        // row is checked.
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString("region_obj", str);
            if (string == null) {
                string = str;
            }
            RegionModel selectedRegion = null;
            if (!j_2.a(string, str)) {
                selectedRegion = (RegionModel) JsonParser.fromJson(string, RegionModel.class);
            }
            RegionItemBinding binding = regionViewHolder.binding;
            // Rows are compared by country code because the saved copy is a separate object
            // rebuilt from JSON.
            if (selectedRegion == null || !j_2.a(selectedRegion.getCountryCode(), regionModel.getCountryCode())) {
                // Resource 0 clears the image, so a reused row never keeps an old check mark.
                binding.checkImage.setImageResource(0);
            } else {
                binding.checkImage.setImageResource(R.drawable.checked_icon);
            }
            TextView textView = binding.countryNameText;
            String countryName = regionModel.getCountryName();
            // A null country name shows as empty text.
            if (countryName != null) {
                str = countryName;
            }
            textView.setText(str);
            // A new listener is set on every bind so it refers to this row's current model.
            regionViewHolder.a.setOnClickListener(new ProviderClickListener(3, this, regionModel));
            return;
        }
        // Missing shared preferences throw instead of leaving the row unbound.
        j_2.m("sharedPref");
        throw null;
    }

    @Override
    public final RecyclerView.b0_2 j(RecyclerView recyclerView) {
        j_2.f(recyclerView, "parent");
        int viewType = RegionViewHolder.VIEW_TYPE;
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        int defaultValue = RegionItemBinding.DEFAULT_VALUE;
        // attachToRoot is false because the RecyclerView attaches the row itself.
        RegionItemBinding binding = (RegionItemBinding) ViewDataBinding.inflateInternal(from, R.layout.region_item, recyclerView, false, DataBindingUtil.getDefaultComponent());
        j_2.e(binding, "inflate(layoutInflater, parent, false)");
        return new RegionViewHolder(binding);
    }

    public static final class RegionViewHolder extends RecyclerView.b0_2 {
        public static final int VIEW_TYPE = 0;
        public final RegionItemBinding binding;

        public RegionViewHolder(RegionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
