/*
 * Turns each edit of a search field into a new filter run on the activity's view model, passing
 * the whole current text.
 */
package currency;

import android.text.Editable;
import android.text.TextWatcher;

import com.teldetix.rentalcars.ui.currency.CurrencyActivity5;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencySearchWatcher implements TextWatcher {
    public final CurrencyActivity5 activity;

    public CurrencySearchWatcher(CurrencyActivity5 activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        CurrencyViewModel currencyViewModel = this.activity.viewModel;
        if (currencyViewModel != null) {
            // The filter always starts again from the full source list, so deleting characters
            // widens the results again.
            currencyViewModel.filterCurrencies(String.valueOf(text));
        } else {
            // Thrown when the text changes before the activity has set its view model.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
