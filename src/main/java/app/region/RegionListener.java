/*
 * Two-method callback contract that RegionAdapter takes at construction and keeps.
 */
package app.region;

import com.teldetix.rentalcars.dataprovider.RegionModel;

public interface RegionListener {
    void onRegionSelected(RegionModel regionModel);

    void onRegionsChanged();
}
