/*
 * Routes a click on a result row to the CarInterface. Kind 0 casts the stored object to AdsData
 * and calls onAdClicked; every other kind casts it to CarModel and calls onCarSelected. The kind
 * passed in must therefore match the object, or the click ends in a ClassCastException.
 */
package app.searchmain;

import android.view.View;

import com.teldetix.rentalcars.dataprovider.AdsData;
import com.teldetix.rentalcars.dataprovider.CarModel;

import kotlin.jvm.internal.Intrinsics;

public final class CarClickListener implements View.OnClickListener{
    public final int kind;
    public final CarInterface carInterface;
    public final Object data;
    public CarClickListener(CarInterface carInterface, Object data, int kind){
        this.carInterface = carInterface;
        this.data = data;
        this.kind = kind;
    }

    private void handleClick(View v){
        // kind 0 carries an ad, any other kind a car
        switch (kind) {
            case 0:
                AdsData dataReal = (AdsData)data;
                Intrinsics.checkNotNullParameter(carInterface, "$carInterface");
                carInterface.onAdClicked(dataReal);
                break;
            default:
                CarModel car = (CarModel) data;
                Intrinsics.checkNotNullParameter(carInterface, "$carInterface");
                // Only the car branch null-checks the object itself, and it throws before
                // onCarSelected is reached.
                Intrinsics.checkNotNullParameter(car, "$data");
                carInterface.onCarSelected(car);
                break;
        }
    }
    @Override
    public void onClick(View v) {
        handleClick(v);
    }
}
