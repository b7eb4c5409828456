/*
 * Hosts a SearchFragment in a bare activity and drives it through its binding views. Results are
 * read from toasts, from the intents the activity starts and from AppPrefs, where the test stores
 * pickup and drop-off for the fragment to read. The pop-up ad test also uses the shared stub
 * server, reached through the stored region's root URL.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.rental.AppPrefs;

import com.google.gson.Gson;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.LocationListModel;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    private AppCompatActivity host;

    private static LocationListModel place(String name) {
        return new LocationListModel(0, name, "1", name, name, name, name, name, null, name, "city", name);
    }

    /**
     * Advances the main looper by 100 ms, so posted and briefly delayed work runs before the next
     * assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private SearchFragment open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SearchFragment fragment = new SearchFragment();
        // commitNow attaches the fragment synchronously, so its binding exists when open returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    @Test
    public void searchNeedsPlacesSwapThenOpensResultsWithTripType() {
        SearchFragment fragment = open();
        // With no pickup stored, the search card only shows the select_pickup toast and starts
        // nothing.
        fragment.binding.bottomCard.performClick();
        idle();
        assertEquals(fragment.getString(R.string.select_pickup), ShadowToast.getTextOfLatestToast());
        AppPrefs.Prefs.setPickUpLocation(place("Munich"));
        fragment.binding.secondTabView.performClick();
        fragment.binding.bottomCard.performClick();
        idle();
        assertEquals(fragment.getString(R.string.select_drop), ShadowToast.getTextOfLatestToast());
        AppPrefs.Prefs.setDropOffLocation(place("Berlin"));
        // The swap exchanges the places: the view model's pickup becomes Berlin and the stored
        // drop-off becomes Munich. tabPosEmitter must be the very object the view model uses as
        // its event bus.
        fragment.binding.swapButton.performClick();
        idle();
        assertSame(fragment.tabPosEmitter, fragment.getViewModel().eventBus);
        assertEquals("Berlin", fragment.getViewModel().pickupLocation.get().getName());
        assertEquals("Munich", AppPrefs.Prefs.getDropOffLocation().getName());
        fragment.binding.bottomCard.performClick();
        idle();
        Intent results = shadowOf(host).getNextStartedActivity();
        assertEquals("com.teldetix.rentalcars.ui.searchmain.SearchMainActivity5", results.getComponent().getClassName());
        assertEquals(1, results.getIntExtra("tabpos", -1));
    }

    @Test
    public void pickersCalendarAndAboutOpen() {
        SearchFragment fragment = open();
        fragment.binding.dropOffView.performClick();
        idle();
        // The picker gets position 1. The chosen place reaches the fragment only through AppPrefs,
        // so it is stored before the result with code 104 is delivered.
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("com.teldetix.rentalcars.ui.destination.DestinationActivity5", picker.getComponent().getClassName());
        assertEquals(1, picker.getIntExtra("position", -1));
        AppPrefs.Prefs.setDropOffLocation(place("Berlin"));
        shadowOf(host).receiveResult(picker, 104, new Intent());
        idle();
        assertEquals("Berlin", fragment.getViewModel().dropOffLocation.get().getName());
        // The date view starts the calendar for a result, while the top card starts the about
        // screen as a plain activity.
        fragment.binding.startDateView.performClick();
        idle();
        assertEquals("com.teldetix.rentalcars.ui.calendar.CalendarActivity5",
                shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
        fragment.binding.topCard.performClick();
        idle();
        assertEquals("com.teldetix.rentalcars.ui.about.AboutActivity5", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void popUpAdShownCountedAndOpened() throws Exception {
        ApiStubServer server = ApiStubServer.shared();
        // Impression counts on the shared server build up across tests, so this test measures
        // growth from this baseline.
        int seen = server.impressions.values().stream().mapToInt(Integer::intValue).sum();
        RegionModel region = new RegionModel("United States", "us", "us", server.rootUrl(), "USD", true, List.of("en"));
        AppPrefs.editor.putString("region_obj", new Gson().toJson(region)).putBoolean("first", true)
                .putString("HAS_POP_ADS", "true").putString("adslabel", "m5ac_a_test").commit();
        AppPrefs.Prefs.setPickUpLocation(place("LAX"));
        open();
        Dialog dialog = null;
        // The ad loads off the main thread, so each of up to 200 rounds idles the looper, then
        // sleeps, until a dialog appears.
        for (int i = 0; i < 200 && dialog == null; i++) {
            idle();
            Thread.sleep(20);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(dialog != null && dialog.isShowing());
        for (int i = 0; i < 100 && server.impressions.values().stream().mapToInt(Integer::intValue).sum() == seen; i++) {
            Thread.sleep(20);
        }
        assertTrue(server.impressions.values().stream().mapToInt(Integer::intValue).sum() > seen);
        dialog.findViewById(R.id.ad_card).performClick();
        assertFalse(dialog.isShowing());
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The card click dismisses the dialog and starts the deal link from the application
        // context; the link must use https even though the stub root is http.
        assertTrue(link.getDataString().startsWith(server.rootUrl().replace("http://", "https://") + "/deal?"));
    }
}
