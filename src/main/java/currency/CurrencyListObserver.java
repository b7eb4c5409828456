/*
 * Callback that receives the current currency list and copies it into the activity's adapter,
 * replacing what was there, then redraws every row.
 */
package currency;

import com.teldetix.rentalcars.ui.currency.CurrencyActivity5;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CurrencyListObserver extends Lambda implements Function1 {
    public final CurrencyActivity5 activity;

    public CurrencyListObserver(CurrencyActivity5 activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        CurrencyAdapter currencyAdapter = this.activity.currencyAdapter;
        if (currencyAdapter != null) {
            ArrayList currencies = currencyAdapter.currencies;
            // Clearing first means a null list leaves the adapter empty.
            currencies.clear();
            if (list != null) {
                currencies.addAll(list);
            }
            currencyAdapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        // Reached only while the activity's adapter is still null, so this must run after the
        // adapter is created.
        Intrinsics.throwUninitializedPropertyAccessException("currencyAdapter");
        throw null;
    }
}
