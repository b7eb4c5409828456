/*
 * Injector interface with one method that fills the dependencies of a CarRentalBase.
 */
package app.di;

import com.teldetix.rentalcars.online.CarRentalBase;

/** Members injection of the Application; the singleton component implements it. */
public interface CarRentalBaseInjector {
    void injectCarRentalBase(CarRentalBase carRentalBase);
}
