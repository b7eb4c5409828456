/*
 * Callback taking an integer code: 1 makes the activity go back as if Back were pressed, and any
 * other code leaves the activity as it is; it always returns Unit.
 */
package currency;

import com.teldetix.rentalcars.ui.currency.CurrencyActivity5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CurrencyBackHandler extends Lambda implements Function1 {
    public final CurrencyActivity5 activity;

    public CurrencyBackHandler(CurrencyActivity5 activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object code) {
        if (((Integer) code).intValue() == 1) {
            this.activity.onBackPressed();
        } else {
            this.activity.getClass();
        }
        return Unit.INSTANCE;
    }
}
