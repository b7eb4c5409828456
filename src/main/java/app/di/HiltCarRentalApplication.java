package app.di;

import com.teldetix.rentalcars.online.CarRentalBase;

import app.base.BaseApplication;
import app.components.ComponentManagerHolder;
import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.e_2;

public abstract class HiltCarRentalApplication extends BaseApplication
        implements ComponentManagerHolder {
    public final d_2 componentManager =
            new d_2(new e_2() {
            });

    @Override
    public final Object component() {
        return componentManager.c();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        // The injected flag makes injection run at most once, even if onCreate is called again. It
        // also runs before super.onCreate, so the base class starts with injection already done.
        if (!injected) {
            injected = true;
            CarRentalBaseInjector injector = (CarRentalBaseInjector) component();
            // This cast throws ClassCastException unless the concrete application extends
            // CarRentalBase.
            CarRentalBase base = (CarRentalBase) this;
            injector.injectCarRentalBase();
        }
        super.onCreate();
    }
}
