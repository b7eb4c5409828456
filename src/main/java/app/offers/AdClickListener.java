/*
 * Click handler for one native ad card that forwards the ad and the position it was bound at to a
 * two-argument callback, boxing the position as an Integer.
 */
package app.offers;

import android.view.View;

import com.teldetix.rentalcars.dataprovider.AdsData;

import kotlin.jvm.functions.Function2;

public final class AdClickListener implements View.OnClickListener {
    public final AdsData ad;
    public final int position;
    public final Function2 listener;

    public AdClickListener(Function2 listener, AdsData ad, int position) {
        this.listener = listener;
        this.ad = ad;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        listener.invoke(this.ad, Integer.valueOf(this.position));
    }
}
