/*
 * Handles marker taps on the car detail map. A marker tagged "drop" centres the camera on the
 * drop-off point, and any other marker centres it on the pick-up point. The coordinates are fixed
 * when the listener is built.
 */
package app.rendato;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.teldetix.rentalcars.ui.cardetail.CarDetailActivity5;

/** Centres the car detail map on the tapped pick-up ("pick") or drop-off ("drop") marker. */
public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public final double pickLat, pickLng, dropLat, dropLng;
    public final CarDetailActivity5 activity;

    public MarkerClickListener(double pickLat, double pickLng, double dropLat, double dropLng, CarDetailActivity5 activity) {
        this.pickLat = pickLat;
        this.pickLng = pickLng;
        this.dropLat = dropLat;
        this.dropLng = dropLng;
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Any tag other than the string "drop", null included, falls back to the pick-up point.
        LatLng target = "drop".equals(marker.getTag()) ? new LatLng(dropLat, dropLng) : new LatLng(pickLat, pickLng);
        // If the map isn't set yet, the tap is still consumed but the camera doesn't move.
        if (activity.googleMap != null) {
            activity.googleMap.moveCamera(CameraUpdateFactory.newLatLng(target));
        }
        // Returning true consumes the event, so the map skips its default of centring on the
        // marker and opening its info window.
        return true;
    }
}
