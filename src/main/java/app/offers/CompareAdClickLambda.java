package app.offers;

import com.teldetix.rentalcars.dataprovider.CompareToItemsItem;

import org.json.JSONObject;

import wb.p;

public final class CompareAdClickLambda extends xb.k_2 implements p {
    public final OffersFragment fragment;

    public CompareAdClickLambda(OffersFragment offersFragment) {
        this.fragment = offersFragment;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Opens the deep link before logging the cmp_ads event, so a failure while building or
        // sending the event comes after the page has been opened.
        try {
            CompareToItemsItem compareToItemsItem = (CompareToItemsItem) obj;
            ((Number) obj2).intValue();
            int i = OffersFragment.DEFAULT_INDEX;
            OffersFragment offersFragment = this.fragment;
            offersFragment.getViewModel().openPage(compareToItemsItem.getDeepLink());
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("ad_click", "AdsClicked");
            offersFragment.mixpanel.j("cmp_ads", jSONObject);
            return jb.o_2.a;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
