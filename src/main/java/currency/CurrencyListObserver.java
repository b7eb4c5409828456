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

    public CurrencyListObserver(CurrencyActivity5 currencyActivity5) {
        super(1);
        this.activity = currencyActivity5;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        CurrencyActivity5 currencyActivity5 = this.activity;
        CurrencyAdapter currencyAdapter = currencyActivity5.currencyAdapter;
        // The list is refilled in place because the adapter's currencies field is final. A null
        // list leaves the adapter empty.
        if (currencyAdapter != null) {
            ArrayList arrayList = currencyAdapter.currencies;
            arrayList.clear();
            if (list != null) {
                arrayList.addAll(list);
            }
            currencyAdapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        // This throws when currencyAdapter is unset, so the trailing throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("currencyAdapter");
        throw null;
    }
}
