/*
 * Callbacks for the search screen: in the code here, result-row clicks reach onCarSelected or
 * onAdClicked, and key-tab clicks reach onKeyTabSelected.
 */
package app.searchmain;

import com.teldetix.rentalcars.dataprovider.AdsData;
import com.teldetix.rentalcars.dataprovider.CarModel;
import com.teldetix.rentalcars.dataprovider.KeyTabModel;
import com.teldetix.rentalcars.dataprovider.ProviderModel;

public interface CarInterface {
    void onCarSelected(CarModel car);

    void onAdClicked(AdsData ad);

    void onAdShown(AdsData ad);

    void onKeyTabSelected(KeyTabModel tab);
    void onRetryRequested();

    void onProviderSelected(ProviderModel data);
}
