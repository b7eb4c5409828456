/*
 * Callback that replaces the car detail screen's offer list with the received list and redraws all
 * rows. A null list leaves the adapter empty. An adapter that is not yet set throws before
 * anything changes.
 */
package app.rendato;

import com.teldetix.rentalcars.dataprovider.OfferItem;
import com.teldetix.rentalcars.ui.cardetail.CarDetailActivity5;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferListUpdater extends Lambda implements Function1 {
    public final CarDetailActivity5 activity;

    public OfferListUpdater(CarDetailActivity5 activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        List<OfferItem> list = (List) value;
        OfferAdapter offerAdapter = this.activity.offerAdapter;
        if (offerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offerAdapter");
            throw null;
        }
        ArrayList offers = offerAdapter.offers;
        // Clearing first means the result is exactly the new list, never the new list appended to
        // the old one.
        offers.clear();
        if (list != null) {
            offers.addAll(list);
        }
        offerAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
