/*
 * Filters the region list as the user types: each text change passes the whole current text to the
 * activity's view model, while the before and after hooks do nothing.
 */
package app.region;

import android.text.Editable;
import android.text.TextWatcher;

import com.teldetix.rentalcars.ui.region.RegionActivity5;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final RegionActivity5 activity;

    public SearchTextWatcher(RegionActivity5 regionActivity) {
        this.activity = regionActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The activity's viewModel must be set before typing starts, otherwise the watcher throws
        // UninitializedPropertyAccessException.
        RegionViewModel regionViewModel = this.activity.viewModel;
        if (regionViewModel != null) {
            // String.valueOf turns a null sequence into the text "null".
            regionViewModel.filterRegions(String.valueOf(charSequence));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
