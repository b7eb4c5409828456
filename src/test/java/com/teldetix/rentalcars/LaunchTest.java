package com.teldetix.rentalcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;

import com.teldetix.rentalcars.dataprovider.RegionModel;
import com.teldetix.rentalcars.online.CarRentalBase;

import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.SingletonComponentImpl;
import app.rental.AppPrefs;
import app.rental.ViewExtensionsKt;

/** Job "launch": the manifest's Application opens the preferences, builds the DI component and sets the region. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private RegionModel regionFor(String simCountry) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso(simCountry);
        ViewExtensionsKt.setRegionVal(app);
        return AppPrefs.Prefs.getRegion();
    }

    @Test
    public void applicationStartsPrefsAndComponent() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CarRentalBase);
        assertSame(app, AppPrefs.context);
        assertTrue(((CarRentalBase) app).generatedComponent() instanceof SingletonComponentImpl);
    }

    @Test
    public void countryMatchingNoRegionGetsTheDefaultRegion() {
        RegionModel region = regionFor("zz");
        assertEquals("us", region.getCountryCode());
        assertEquals("zz", region.getUserCountryCode());
        assertEquals(Boolean.FALSE, region.getAdsAvailability());
    }

    @Test
    public void matchingCountryKeepsTheDeviceLanguageWhenSupported() {
        Locale.setDefault(Locale.GERMAN);
        RegionModel region = regionFor("DE");
        assertEquals("EUR", region.getCurrencyCode());
        assertEquals("de", region.getUserCountryCode());
        assertEquals(Collections.singletonList("de"), region.getSupportedLanguages());
        assertEquals(Boolean.TRUE, region.getAdsAvailability());
    }
}
