/*
 * Shows currencies as rows, each with a code, a name and a check mark on the currency stored in
 * the saved region. The list is filled from outside: callers clear and refill the currencies
 * field, then notify the adapter. Each bind reads the region back from shared preferences. Each
 * row's click listener writes an updated region under the same key and rebinds every row, so the
 * mark follows the choice.
 */
package currency;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardBaseBinding;

import app.rental.AppPrefs;

import app.json.JsonParser;

import app.region.RegionListener;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.CurrencyModel;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order; other classes change it directly and must call a notify method
     * afterwards.
     */
    public final ArrayList<CurrencyModel> currencies;
    public final RegionListener regionInterface;

    public CurrencyAdapter(RegionListener regionInterface) {
        super();
        this.regionInterface = regionInterface;
        this.currencies = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.currencies.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position gets its own view type, so the recycler never hands a view made for one
        // row to another row.
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        CardBaseBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.cash_item, parent, false,
                DataBindingUtil.getDefaultComponent());
        return new CurrencyViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CurrencyViewHolder holder = (CurrencyViewHolder) viewHolder;
        final CurrencyModel currencyModel = this.currencies.get(position);


        final RegionModel regionModel;
        SharedPreferences sharedPref = AppPrefs.sharedPref;
        // Throws when the preferences holder is not set up yet, so the app's preferences must be
        // ready before any row binds.
        if (sharedPref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        String jsonRegion = sharedPref.getString("region_obj", "");
        if (jsonRegion == null) {
            jsonRegion = "";
        }
        // A missing or empty stored region leaves regionModel null: no row is checked, and a click
        // stores nothing.
        if (Intrinsics.areEqual(jsonRegion, "")) {
            regionModel = null;
        } else {
            regionModel = JsonParser.fromJson(jsonRegion, RegionModel.class);
        }
        CardBaseBinding binding = holder.binding;

        if (regionModel != null && Intrinsics.areEqual(regionModel.getCurrencyCode(), currencyModel.getAbbreviation())) {
            binding.iconView.setImageResource(R.drawable.checked_icon);
        } else {
            // Resource id 0 clears the image, so a row that is bound again drops a check mark it
            // showed before.
            binding.iconView.setImageResource(0);
        }
        TextView textView = binding.subtitleView;
        String currency = currencyModel.getCurrency();
        textView.setText(currency != null ? currency : "");
        String abbreviation = currencyModel.getAbbreviation();
        binding.titleView.setText(abbreviation != null ? abbreviation : "");

        // The listener keeps the region parsed for this bind; a click updates that copy, not a
        // fresh read.
        holder.itemView.setOnClickListener(new RegionSelectClickListener(regionModel, currencyModel, this));
    }

    public static final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final CardBaseBinding binding;

        public CurrencyViewHolder(CardBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
