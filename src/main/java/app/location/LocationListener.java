/*
 * A one-method callback; implementers decide what happens after a row is tapped.
 */
package app.location;

import com.teldetix.rentalcars.dataprovider.LocationListModel;

/**
 * Receives the location row the user picked.
 */
public interface LocationListener {
    void onLocationSelected(LocationListModel location);
}
