package currency;

import android.text.Editable;
import android.text.TextWatcher;

import com.teldetix.rentalcars.ui.currency.CurrencyActivity5;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencySearchWatcher implements TextWatcher {
    public final CurrencyActivity5 activity;

    public CurrencySearchWatcher(CurrencyActivity5 currencyActivity5) {
        this.activity = currencyActivity5;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        CurrencyViewModel currencyViewModel = this.activity.viewModel;
        if (currencyViewModel != null) {
            // Filtering runs on every keystroke. String.valueOf turns a null sequence into the
            // text "null".
            currencyViewModel.filterCurrencies(String.valueOf(charSequence));
        } else {
            // Text changes that arrive before viewModel is assigned throw instead of being
            // ignored.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
