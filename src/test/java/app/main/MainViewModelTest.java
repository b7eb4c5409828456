/*
 * Constructs MainViewModel against the Robolectric application and checks what it writes into
 * AppPrefs' shared preferences and what it sends to the shared stub server.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import app.rental.AppPrefs;

import com.google.gson.Gson;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {
    final SharedPreferences prefs = AppPrefs.sharedPref;

    @Test
    public void firstStartStoresFopAndLabelsAndALaterStartKeepsFop() {
        new MainViewModel(RuntimeEnvironment.getApplication());
        // FOP is today's date as ddMMyy in English; before any referrer is read, the labels end
        // with the organic letter o.
        String fop = new SimpleDateFormat("ddMMyy", Locale.ENGLISH).format(new Date());
        assertEquals(fop, prefs.getString("FOP", null));
        assertEquals("m5ac_c_" + fop + "_o_", prefs.getString("label", null));
        assertEquals("m5ac_f_" + fop + "_o_", prefs.getString("flightlabel", null));
        assertTrue(prefs.getBoolean("first", false));
        // With a stored FOP and organic a, a second construction keeps the old FOP and builds
        // adslabel from both values: 010124 and a give the ending 010124_a_.
        prefs.edit().putString("FOP", "010124").putString("organic", "a").commit();
        new MainViewModel(RuntimeEnvironment.getApplication());
        assertEquals("010124", prefs.getString("FOP", null));
        assertEquals("m5ac_a_010124_a_", prefs.getString("adslabel", null));
    }

    @Test
    public void aRegionWithoutLanguagesIsTrackedInEnglish() {
        // getLanguage reads the region stored as JSON; when its language list is empty it returns
        // en.
        RegionModel region = new RegionModel("United States", "us", "us", "http://localhost/", "USD", true, List.of());
        prefs.edit().putString("region_obj", new Gson().toJson(region)).commit();
        assertEquals("en", AppPrefs.Prefs.getLanguage());
    }

    @Test
    public void userDataReachesTheServerAndIsPosted() throws Exception {
        ApiStubServer server = ApiStubServer.shared();
        int before = server.userData.size();
        MainViewModel viewModel = new MainViewModel(RuntimeEnvironment.getApplication());
        // The arguments follow ReferrerCallback's order: aid, cid, adgid, fbclid.
        viewModel.getUDResult("7", "c9", "g1", "");
        // The upload runs off the main thread. For at most about five seconds, each round sleeps
        // and then idles the main looper so a posted udResult is delivered.
        for (int i = 0; i < 50 && viewModel.udResult.getValue() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(viewModel.udResult.getValue() != null);
        // A completed upload sets isUDCCall, which stops ReferrerCallback from sending again. The
        // server must hold exactly one new record, carrying cid and the stored label.
        assertTrue(prefs.getBoolean("isUDCCall", false));
        assertEquals(before + 1, server.userData.size());
        assertEquals("c9", server.userData.get(before).get("cid").getAsString());
        assertEquals(prefs.getString("label", null), server.userData.get(before).get("label").getAsString());
    }
}
