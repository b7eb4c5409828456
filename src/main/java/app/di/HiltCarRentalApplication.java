/*
 * Application base that owns the app's root dependency component and injects the application once
 * during onCreate. The component is created lazily from the supplier below when generatedComponent
 * is first called, and ApplicationComponentManager keeps that one instance for later calls.
 */
package app.di;

import com.teldetix.rentalcars.online.CarRentalBase;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltCarRentalApplication extends Application
        implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return new SingletonComponentImpl(new ApplicationContextModule(HiltCarRentalApplication.this));
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag makes a repeated onCreate call skip injection, and injection always runs before
        // Application.onCreate.
        if (!injected) {
            injected = true;
            CarRentalBaseInjector injector = (CarRentalBaseInjector) generatedComponent();
            // This cast only succeeds when the running application object is a CarRentalBase
            // subclass; otherwise onCreate throws ClassCastException.
            CarRentalBase base = (CarRentalBase) this;
            injector.injectCarRentalBase(base);
        }
        super.onCreate();
    }
}
