package app.region;

import android.app.Application;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.m0_2;

public final class RegionViewModelFactory implements m0_2.b_2 {
    public final Application application;

    public RegionViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final <T extends j0_2> T a(Class<T> cls) {
        // Only a class that RegionViewModel can stand in for is built, using the stored
        // application. Any other class throws.
        if (cls.isAssignableFrom(RegionViewModel.class)) {
            return (T) new RegionViewModel(this.application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
