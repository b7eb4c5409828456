/*
 * Click handler for the pop-up ad dialog. It opens the ad's deep link through the fragment's view
 * model, if there is one, and then always dismisses the dialog.
 */
package app.fragment;

import android.app.Dialog;
import android.view.View;

import com.teldetix.rentalcars.dataprovider.AdsData;

/**
 * Tapping the pop-up ad opens its deep link and closes the dialog.
 */
public final class AdClickListener implements View.OnClickListener {
    public final SearchFragment fragment;
    public final AdsData ad;
    public final Dialog dialog;

    public AdClickListener(SearchFragment fragment, AdsData ad, Dialog dialog) {
        this.fragment = fragment;
        this.ad = ad;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String deepLink = ad.getDeepLink();
        // Without a deep link the tap only closes the dialog.
        if (deepLink != null) {
            fragment.getViewModel().openUrl(deepLink);
        }
        dialog.dismiss();
    }
}
