/*
 * Any mode other than 1 only finishes, and Android reports that to the caller as RESULT_CANCELED.
 * Mode 1 compares the screen's item title with localized string resources to pick the category key
 * it returns.
 */
package sa;

import android.content.Intent;
import android.view.View;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.ui.suppliers.SuppliersActivity5;

/**
 * The category screen's back (mode 0) and clear (mode 1) buttons. Back closes without a result;
 * clear closes and names the category the filter screen resets.
 */
public final class SupplierClickHandler implements View.OnClickListener {
    public final SuppliersActivity5 activity;
    public final int mode;

    public SupplierClickHandler(SuppliersActivity5 activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            String item = activity.item;
            String key = "features";
            // Titles are matched in the current locale, and item must be non-null. A title that
            // matches none of the four falls back to "features".
            if (item.equals(activity.getString(R.string.car_type))) key = "class";
            else if (item.equals(activity.getString(R.string.locations))) key = "locations";
            else if (item.equals(activity.getString(R.string.suppliers))) key = "supplier";
            else if (item.equals(activity.getString(R.string.booksites))) key = "sites";
            activity.setResult(SuppliersActivity5.RESULT_OK, new Intent().putExtra("item", key));
        }
        activity.finish();
    }
}
