/*
 * Closes the screen with RESULT_OK, carrying the activity's current filterData. The empty item
 * keeps this result apart from the clear button's result, which puts a category name in the same
 * extra.
 */
package o8;

import android.content.Intent;
import android.view.View;

import com.teldetix.rentalcars.ui.suppliers.SuppliersActivity5;

/** The category screen's apply button: returns the options chosen on it to the filter screen. */
public final class ClickListener implements View.OnClickListener {
    public final SuppliersActivity5 activity;
    public final int kind;

    public ClickListener(SuppliersActivity5 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent data = new Intent().putExtra("item", "").putExtra("filterData", activity.filterData);
        activity.setResult(SuppliersActivity5.RESULT_OK, data);
        activity.finish();
    }
}
