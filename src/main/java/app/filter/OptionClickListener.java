/*
 * A click listener shared by two kinds of row, where type decides what first and second hold. Type
 * 0 toggles an option in a CarClassAdapter and reports the adapter's whole list to its
 * FilterListener. Any other type passes a comparison item and its position to a
 * CompareAdsAdapter's listener.
 */
package app.filter;

import android.view.View;

import com.teldetix.rentalcars.dataprovider.CompareToItemsItem;
import com.teldetix.rentalcars.dataprovider.OptionModel;

import app.offers.CompareAdsAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements android.view.View.OnClickListener {

    public final int type;
    public final Object first;
    public final Object second;
    public final int position;

    public OptionClickListener(Object first, int position, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                OptionModel optionModel = (OptionModel) this.first;
                CarClassAdapter carClassAdapter = (CarClassAdapter) this.second;
                Intrinsics.checkNotNullParameter(optionModel, "$item");
                Intrinsics.checkNotNullParameter(carClassAdapter, "this$0");
                // A null selected value counts as false, so the first click sets it to true.
                optionModel.setSelected(!Intrinsics.areEqual(optionModel.getSelected(), true));
                ArrayList<OptionModel> arrayList = carClassAdapter.items;
                // The option goes back at its bound position before the full redraw, and the
                // listener receives the adapter's own items list together with its sortKey.
                arrayList.set(this.position, optionModel);
                carClassAdapter.notifyDataSetChanged();
                carClassAdapter.listener.submitItems(arrayList, carClassAdapter.sortKey);
                return;
            default:
                CompareAdsAdapter compareAdsAdapter = (CompareAdsAdapter) this.first;
                CompareToItemsItem compareToItemsItem = (CompareToItemsItem) this.second;
                Intrinsics.checkNotNullParameter(compareAdsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(compareToItemsItem, "$data");
                compareAdsAdapter.listener.invoke(compareToItemsItem, this.position);
                return;
        }
    }
}
