/*
 * Builds the car detail view model from an application, a car model and a region JSON string, all
 * captured at construction. It accepts only a requested class that CarDetailViewModel can be
 * assigned to, and throws IllegalArgumentException for any other class. Each create call returns a
 * new instance.
 */
package app.rendato;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.teldetix.rentalcars.dataprovider.CarModel;

public final class CarDetailViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final CarModel carModel;
    public final String regionJson;

    public CarDetailViewModelFactory(Application application, CarModel carModel, String regionJson) {
        this.application = application;
        this.carModel = carModel;
        this.regionJson = regionJson;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> cls) {
        if (!cls.isAssignableFrom(CarDetailViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // The cast is unchecked. The isAssignableFrom test above is what makes it hold.
        return (T) new CarDetailViewModel(this.application, this.carModel, this.regionJson);
    }
}
