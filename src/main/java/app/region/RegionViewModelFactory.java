/*
 * Creates RegionViewModel instances with the application held at construction.
 */
package app.region;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class RegionViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public RegionViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom accepts RegionViewModel or any of its supertypes, such as ViewModel
        // itself; every other class throws IllegalArgumentException.
        if (cls.isAssignableFrom(RegionViewModel.class)) {
            return (T) new RegionViewModel(this.application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
