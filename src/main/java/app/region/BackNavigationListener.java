/*
 * Callback that takes an Integer and sends the held RegionActivity5 back when the value is 1; any
 * other value does nothing.
 */
package app.region;

import com.teldetix.rentalcars.ui.region.RegionActivity5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackNavigationListener extends Lambda implements Function1 {
    public final RegionActivity5 activity;

    public BackNavigationListener(RegionActivity5 regionActivity) {
        super(1);
        this.activity = regionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument makes the not-null check throw NullPointerException, and a non-Integer
        // argument fails the cast with ClassCastException.
        Integer integer = (Integer) obj;
        Intrinsics.checkNotNullExpressionValue(integer, "it");
        int intValue = integer;
        RegionActivity5 regionActivity = this.activity;
        if (intValue == 1) {
            regionActivity.onBackPressed();
        } else {
            regionActivity.getClass();
        }
        return Unit.INSTANCE;
    }
}
