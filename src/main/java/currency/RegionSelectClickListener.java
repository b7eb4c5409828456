/*
 * Click handler for a currency row: sets the row's code as the currency of the region captured at
 * bind time and saves that region as JSON under the key the adapter reads. It then redraws all
 * rows and tells the region listener.
 */
package currency;

import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.teldetix.rentalcars.dataprovider.CurrencyModel;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import kotlin.jvm.internal.Intrinsics;

import app.rental.AppPrefs;

public final class RegionSelectClickListener implements View.OnClickListener {
    public final RegionModel region;
    public final CurrencyModel data;
    public final CurrencyAdapter adapter;

    public RegionSelectClickListener(RegionModel region, CurrencyModel data, CurrencyAdapter adapter) {
        this.region = region;
        this.data = data;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (region != null) {
            region.setCurrencyCode(data.getAbbreviation());
        }

        // With no stored region nothing is saved, but the rows are still redrawn and the listener
        // is still told.
        if (region != null) {

            String json = new Gson().toJson(region);

            SharedPreferences.Editor editor = AppPrefs.editor;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor.putString("region_obj", json);
            SharedPreferences.Editor editorToApply = AppPrefs.editor;
            if (editorToApply == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            // apply updates the in-memory preferences at once and writes to disk later, so the
            // rebind below already sees the new currency.
            editorToApply.apply();
        }

        adapter.notifyDataSetChanged();
        adapter.regionInterface.onRegionsChanged();
    }
}
