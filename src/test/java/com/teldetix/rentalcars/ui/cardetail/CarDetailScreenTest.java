/*
 * Runs a full car-detail session against the shared ApiStubServer. SearchPollingTest.saveTrip
 * stores a trip pointing at the server, a SearchMainViewModel searches until hasPendingAds, and
 * its first car goes to CarDetailActivity5 in the intent. The test then waits for the deals
 * adapter to fill and switches tabs and back. It clicks a provider row's button to start the
 * booking activity, shares the car, and closes the screen. Each click is followed by idling the
 * main looper, so posted work runs before the next check.
 */
package com.teldetix.rentalcars.ui.cardetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.rendato.RendaToAdapter;
import app.searchmain.SearchMainViewModel;
import app.searchmain.SearchPollingTest;
import app.searchmain.ViewModelFactory;

import com.teldetix.rentalcars.dataprovider.CarModel;
import com.teldetix.rentalcars.dataprovider.ProviderDisplayModel;
import com.teldetix.rentalcars.ui.searchmain.ResultsScreenTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import app.binding.ProviderItemBinding;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.ApiStubServer;

/** Job "car detail": labels and features, deals by tab, more deals, view a deal, share, back. */
@RunWith(RobolectricTestRunner.class)
public class CarDetailScreenTest {
    static ApiStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Fetched once for the class; saveTrip and the share check both need its rootUrl.
        server = ApiStubServer.shared();
    }

    @Test
    public void dealsByTabViewADealShareAndBack() throws Exception {
        SearchPollingTest.saveTrip(server.rootUrl());
        SearchMainViewModel search = new ViewModelFactory(RuntimeEnvironment.getApplication(), 0).create(SearchMainViewModel.class);
        // hasPendingAds serves here as the signal that the search has produced its car list.
        SearchPollingTest.waitFor(() -> search.hasPendingAds);
        CarModel car = search.carModelsLive.getValue().get(0);
        // The search_id extra is taken from the view model's lastRegionCode.
        Intent open = new Intent().putExtra("data", car).putExtra("search_id", search.lastRegionCode).putExtra("completed", true);
        CarDetailActivity5 activity = Robolectric.buildActivity(CarDetailActivity5.class, open).setup().get();
        RendaToAdapter deals = activity.rendaToAdapter;
        // The deals list fills asynchronously, so the test polls for it before checking labels.
        SearchPollingTest.waitFor(() -> !deals.displayList.isEmpty());
        assertTrue(activity.binding.carClassText.getText().toString().endsWith(car.getCar().getCarclass()));
        assertEquals("Pay now", activity.binding.payNowTitle.getText().toString());
        // For example, a car with 5 passengers must give the first offer the name "5 passengers".
        assertEquals(car.getCar().getPassengers() + " passengers", activity.offerAdapter.offers.get(0).getName());

        // The other tab lists the pay-at-pick-up providers; the navigation row shows more deals.
        List<ProviderDisplayModel> payNow = new ArrayList<>(deals.displayList);
        activity.binding.callView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(payNow, new ArrayList<>(deals.displayList));
        // carView switches back to the first tab before the list is laid out and row 0 is read.
        activity.binding.carView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A provider's button opens the booking page with its link and the cluster value.
        ResultsScreenTest.layout(activity.binding.dealsList);
        ShadowActivity shadow = shadowOf(activity);
        ProviderItemBinding row = ((RendaToAdapter.RendaToViewHolder) activity.binding.dealsList.findViewHolderForAdapterPosition(0)).binding;
        shadowOf(Looper.getMainLooper()).idle(); // the row's own rebind must leave the button's word alone
        assertTrue(row.subtitleText.getText().toString().matches("Book|View deal"));
        row.subtitleText.performClick();
        // The started intent's data is the booking URL, which must carry a cluster parameter.
        String booking = shadow.getNextStartedActivity().getDataString();
        assertTrue(booking, booking.startsWith("https://connect.portal.example/book/car?url=") && booking.contains("&cluster="));

        // Share sends the car's share URL; back closes the screen.
        activity.binding.offerView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sharing starts a chooser, so the share intent itself is read from its EXTRA_INTENT.
        Intent shared = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.rootUrl() + car.getShareURL(), shared.getStringExtra(Intent.EXTRA_TEXT));
        activity.binding.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Closing the screen leaves the adapter's list intact.
        assertFalse(deals.displayList.isEmpty());
    }
}
