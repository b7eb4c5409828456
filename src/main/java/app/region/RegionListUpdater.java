/*
 * Function that replaces the contents of the activity's regionAdapter with a new region list and
 * redraws it. The adapter's own list object is kept and refilled in place, so any reference to it
 * stays valid. regionAdapter must be initialized first, or the call throws
 * UninitializedPropertyAccessException.
 */
package app.region;

import com.teldetix.rentalcars.ui.region.RegionActivity5;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegionListUpdater extends Lambda implements Function1 {
    public final RegionActivity5 activity;

    public RegionListUpdater(RegionActivity5 regionActivity) {
        super(1);
        this.activity = regionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        RegionActivity5 regionActivity = this.activity;
        if (list != null) {
            RegionAdapter regionAdapter = regionActivity.regionAdapter;
            if (regionAdapter != null) {
                // The list must be an ArrayList; any other List implementation fails this cast.
                ArrayList newItems = (ArrayList) list;
                ArrayList items = regionAdapter.list;
                items.clear();
                items.addAll(newItems);
                // notifyDataSetChanged redraws every row, since no finer change is reported.
                regionAdapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("regionAdapter");
                throw null;
            }
        } else {
            // A null list leaves the adapter empty rather than keeping the previous rows.
            RegionAdapter regionAdapter = regionActivity.regionAdapter;
            if (regionAdapter != null) {
                ArrayList newItems = (ArrayList) list;
                ArrayList items = regionAdapter.list;
                items.clear();
                if (newItems != null) {
                    items.addAll(newItems);
                }
                regionAdapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("regionAdapter");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
