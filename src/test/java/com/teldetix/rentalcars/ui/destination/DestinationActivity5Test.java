/*
 * Drives DestinationActivity5 against the shared ApiStubServer. Before each test the server's
 * rootUrl is saved as the region domain. Typing into a field starts a search whose results arrive
 * asynchronously, so waitFor alternates looper idling and short sleeps until the adapter reaches
 * the expected count. Picking a result saves it as the pick-up location and finishes with result
 * 104. The place then leads the recent list when the screen opens again. The second test starts
 * with position 0 and tabpos 1 and switches fields by tapping textView5.
 */
package com.teldetix.rentalcars.ui.destination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.rental.AppPrefs;

import com.google.gson.Gson;
import com.teldetix.rentalcars.dataprovider.LocationListModel;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class DestinationActivity5Test {
    static ApiStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStubServer.shared();
    }

    @Before
    public void saveRegion() {
        RegionModel region = new RegionModel("United States", "us", "us", server.rootUrl(), "USD", true, List.of("en"));
        AppPrefs.editor.putString("region_obj", new Gson().toJson(region)).commit();
    }

    /**
     * Runs up to 200 rounds, each advancing the looper by 100 ms and sleeping 20 ms. The final
     * assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static DestinationActivity5 open(int position, int tabpos) {
        Intent intent = new Intent().putExtra("position", position).putExtra("tabpos", tabpos);
        return Robolectric.buildActivity(DestinationActivity5.class, intent).setup().get();
    }

    @Test
    public void typeToSearchPickAndSeeItInRecent() throws Exception {
        DestinationActivity5 activity = open(0, 0);
        activity.binding.srcEditText.setText("los");
        // "los" gives two matches and "lon" gives one. Waiting on each count makes sure the second
        // search's results replaced the first's.
        waitFor(() -> activity.destinationsAdapter.getItemCount() == 2);
        activity.binding.srcEditText.setText("lon");
        waitFor(() -> activity.destinationsAdapter.getItemCount() == 1);
        LocationListModel london = activity.destinationsAdapter.items.get(0);
        assertTrue(london.getCityname().startsWith("London"));
        // Child 0 is the first result, and clicking it stores it as the pick-up location for
        // position 0.
        activity.binding.desrecycler.getChildAt(0).performClick();
        assertEquals(104, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals(london, AppPrefs.Prefs.getPickUpLocation());
        DestinationActivity5 again = open(0, 0);
        // A fresh activity shows recents, so the place just picked must lead that list by name.
        waitFor(() -> again.recentAdapter.getItemCount() > 0 && again.recentAdapter.items.get(0).getName().equals(london.getName()));
    }

    @Test
    public void switchFieldsAndClear() throws Exception {
        DestinationActivity5 activity = open(0, 1);
        activity.binding.textView5.performClick();
        // Tapping the second field switches position from 0 to 1.
        assertEquals(1, activity.position);
        activity.binding.textView5.setText("mun");
        waitFor(() -> activity.destinationsAdapter.getItemCount() == 1);
        activity.binding.ivActionClear.performClick();
        // Idling lets the clear action's work run before the field is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.binding.textView5.getText().toString());
        activity.binding.ivActionBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
