/*
 * Fills the static AppPrefs fields once at startup: the application context, a private
 * SharedPreferences file named after the package, and a single shared Editor. Any later AppPrefs
 * access depends on this having run.
 */
package com.teldetix.rentalcars.online;

import android.content.Context;

import app.di.HiltCarRentalApplication;
import app.rental.AppPrefs;

/** The Application: builds the DI component (through its Hilt base) and opens the app's preferences. */
public final class CarRentalBase extends HiltCarRentalApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AppPrefs.context = this;
        AppPrefs.sharedPref = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        AppPrefs.editor = AppPrefs.sharedPref.edit();
    }
}
