package app.region;

import com.teldetix.rentalcars.ui.region.RegionActivity5;

import jb.o_2;

import wb.l_2;

import xb.j_2;
import xb.k_2;

public final class BackNavigationListener extends k_2 implements l_2 {
    public final RegionActivity5 activity;

    public BackNavigationListener(RegionActivity5 regionActivity) {
        super(1);
        this.activity = regionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer integer = (Integer) obj;
        j_2.e(integer, "it");
        int intValue = integer;
        int defaultValue = RegionActivity5.DEFAULT_VALUE;
        RegionActivity5 regionActivity = this.activity;
        // Only a value of 1 leaves the screen. Any other value is ignored.
        if (intValue == 1) {
            regionActivity.onBackPressed();
        } else {
            regionActivity.getClass();
        }
        return o_2.a;
    }
}
