package app.region;

import com.teldetix.rentalcars.ui.region.RegionActivity5;

import java.util.ArrayList;
import java.util.List;

import jb.o_2;

import wb.l_2;

import xb.j_2;
import xb.k_2;

public final class RegionListUpdater extends k_2 implements l_2 {
    public final RegionActivity5 activity;

    public RegionListUpdater(RegionActivity5 regionActivity) {
        super(1);
        this.activity = regionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null list empties the adapter. Otherwise the list must be an ArrayList or the cast
        // throws.
        List list = (List) obj;
        RegionActivity5 regionActivity = this.activity;
        if (list != null) {
            RegionAdapter regionAdapter = regionActivity.regionAdapter;
            if (regionAdapter != null) {
                ArrayList newItems = (ArrayList) list;
                ArrayList items = regionAdapter.list;
                // Clearing first makes the adapter hold exactly the new items instead of appending
                // them to the old ones.
                items.clear();
                items.addAll(newItems);
                regionAdapter.f();
            } else {
                // A missing adapter throws instead of dropping the update.
                j_2.m("regionAdapter");
                throw null;
            }
        } else {
            RegionAdapter regionAdapter2 = regionActivity.regionAdapter;
            if (regionAdapter2 != null) {
                ArrayList newItems = (ArrayList) list;
                ArrayList items = regionAdapter2.list;
                items.clear();
                if (newItems != null) {
                    items.addAll(newItems);
                }
                regionAdapter2.f();
            } else {
                j_2.m("regionAdapter");
                throw null;
            }
        }
        return o_2.a;
    }
}
