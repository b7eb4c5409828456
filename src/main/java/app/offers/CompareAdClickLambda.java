/*
 * Click callback for compare-ad rows: it casts the item, asks the fragment's view model to open
 * the item's deep link, then records a "cmp_ads" analytics event with an ad_click property.
 */
package app.offers;

import com.teldetix.rentalcars.dataprovider.CompareToItemsItem;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CompareAdClickLambda extends Lambda implements Function2 {
    public final OffersFragment fragment;

    public CompareAdClickLambda(OffersFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item, Object position) {
        try {
            CompareToItemsItem compareToItemsItem = (CompareToItemsItem) item;
            ((Number) position).intValue();
            // The page is opened before tracking, so an exception from openPage skips the event;
            // rethrow passes any Throwable on unchanged.
            fragment.getViewModel().openPage(compareToItemsItem.getDeepLink());
            JSONObject properties = new JSONObject();
            properties.put("ad_click", "AdsClicked");
            fragment.mixpanel.track("cmp_ads", properties);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
