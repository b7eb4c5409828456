/*
 * Checks how the app starts: the Application from the manifest, its launcher activity, and the
 * region saved for the device's SIM country. The splash test launches the package's launch intent
 * and checks that a region is saved and the remote-config flag is reset. It then checks that the
 * main screen starts only after 2 s of looper time. regionFor sets the SIM country and calls
 * setRegionVal, then reads back the region that AppPrefs now holds.
 */
package com.teldetix.rentalcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.teldetix.rentalcars.dataprovider.RegionModel;
import com.teldetix.rentalcars.online.CarRentalBase;
import com.teldetix.rentalcars.ui.main.MainActivity5;
import com.teldetix.rentalcars.ui.splash.SplashActivity5;

import java.time.Duration;

import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.SingletonComponentImpl;
import app.rental.AppPrefs;
import app.rental.ViewExtensionsKt;

/** Job "launch": the manifest's Application and launcher; the region the splash saves for the device's country. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The default locale is captured when the test object is created and put back after each test.
     * Otherwise the German default set below would carry over to later tests.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private RegionModel regionFor(String simCountry) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso(simCountry);
        // setRegionVal works out the region from the SIM country set just above and saves it in
        // AppPrefs.
        ViewExtensionsKt.setRegionVal(app);
        return AppPrefs.Prefs.getRegion();
    }

    @Test
    public void splashSavesARegionAndOpensTheMainScreenAfterTwoSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(((CarRentalBase) app).generatedComponent() instanceof SingletonComponentImpl);
        // The flag is set to true first, so the assertion below proves that the splash itself
        // wrote false.
        AppPrefs.editor.putBoolean("remote_config_called", true).apply();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity5.class, launch).setup().get();
        assertNotNull(AppPrefs.Prefs.getRegion());
        // The default here is true, so the check passes only if false was actually stored.
        assertFalse(AppPrefs.sharedPref.getBoolean("remote_config_called", true));
        // Nothing has been started yet. The main screen is posted with a delay, and the looper has
        // not moved forward.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity5.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void countryMatchingNoRegionGetsTheDefaultRegion() {
        // "zz" matches no region, so the default US region is saved. The SIM country is still kept
        // as the user country, and ads are off.
        RegionModel region = regionFor("zz");
        assertEquals("us", region.getCountryCode());
        assertEquals("zz", region.getUserCountryCode());
        assertEquals(Boolean.FALSE, region.getAdsAvailability());
    }

    @Test
    public void matchingCountryKeepsTheDeviceLanguageWhenSupported() {
        // The default locale is German, so the device language is one the German region supports
        // and is kept as its only language.
        Locale.setDefault(Locale.GERMAN);
        RegionModel region = regionFor("DE");
        assertEquals("EUR", region.getCurrencyCode());
        assertEquals("de", region.getUserCountryCode());
        assertEquals(Collections.singletonList("de"), region.getSupportedLanguages());
        assertEquals(Boolean.TRUE, region.getAdsAvailability());
    }
}
