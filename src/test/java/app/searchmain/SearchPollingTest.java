/*
 * Runs the results search from end to end against the shared stub server. saveTrip writes the
 * region, pick-up place and dates that the view models read from AppPrefs. The view model then
 * opens a session, starts the search and polls until the server reports it is complete. waitFor
 * keeps driving the Robolectric main looper and also gives real time to the threads that make the
 * requests, so callbacks can arrive. Later tests reuse one finished search to check the filter,
 * the car detail deals, the retry limit and the offers tab.
 */
package app.searchmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.analytics.AnalyticsClient;
import app.rendato.CarDetailViewModel;
import app.rendato.CarDetailViewModelFactory;
import app.rental.AppPrefs;

import com.google.gson.Gson;
import com.teldetix.rentalcars.dataprovider.CarDetailModel;
import com.teldetix.rentalcars.dataprovider.CarModel;
import com.teldetix.rentalcars.dataprovider.CompletedData;
import com.teldetix.rentalcars.dataprovider.KeyTabModel;
import com.teldetix.rentalcars.dataprovider.LocationListModel;
import com.teldetix.rentalcars.dataprovider.OptionModel;
import com.teldetix.rentalcars.dataprovider.RegionModel;
import com.teldetix.rentalcars.dataprovider.SelectedDateModel;
import com.teldetix.rentalcars.ui.offer.OffersViewModel;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiStubServer;

/** The results search against the stand-in server: session, initialise, polling until completed, then the filter rule. */
@RunWith(RobolectricTestRunner.class)
public class SearchPollingTest {
    /**
     * This is one server for the whole class, set up once in startServer. Every test points its
     * saved region at this server's root URL.
     */
    static ApiStubServer server;

    /**
     * Registered on the default EventBus, it records each CompletedData event, so the test can
     * prove that polling really reported completion.
     */
    public static class Completions {
        final List<CompletedData> seen = new ArrayList<>();

        @Subscribe
        public void onEvent(CompletedData data) {
            seen.add(data);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStubServer.shared();
    }

    /** Saves what the Search tab saves: region, Los Angeles airport and next week's dates. */
    public static void saveTrip(String rootUrl) {
        // The region's root URL is the stub server's URL, so every search request made from this
        // region goes to the stub.
        RegionModel region = new RegionModel("United States", "us", "us", rootUrl, "USD", true, List.of("en"));
        AppPrefs.editor.putString("region_obj", new Gson().toJson(region)).commit();
        LocalDate from = LocalDate.now().plusDays(7);
        SelectedDateModel dates = new SelectedDateModel(from.toString(), from.plusDays(3).toString(), "10am", "5pm");
        AppPrefs.editor.putString("date_model", new Gson().toJson(dates)).commit();
        // The location's display name, "Los Angeles (LAX)", is the value the results title is
        // expected to show.
        AppPrefs.Prefs.setPickUpLocation(new LocationListModel(0, "LAX", "12345", "Los Angeles", "Los Angeles", "LAX", "LAX",
                "Los Angeles, CA", null, "LAX", "ap", "Los Angeles (LAX)"));
    }

    /**
     * Loops until the condition holds or 60 s of wall clock have passed. Each round advances the
     * looper by 500 ms and then sleeps 20 ms so the request threads can post their replies.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to a minute of real time (the requests run on other threads), half a second of looper time a step.
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        // The condition is checked one last time after the loop, so a timeout fails with "timed
        // out" instead of returning quietly.
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void pollsUntilCompletedThenStopsAndFiltersNarrowTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        saveTrip(server.rootUrl());
        Completions completions = new Completions();
        // The listener is registered before the view model exists, so a completion posted during
        // construction is not missed.
        EventBus.getDefault().register(completions);
        SearchMainViewModel vm = new ViewModelFactory(app, 0).create(SearchMainViewModel.class);
        assertEquals("Los Angeles (LAX)", vm.searchTitleLive.getValue());

        // hasPendingAds serves as the sign that the first search has finished and its lists are
        // filled.
        waitFor(() -> vm.hasPendingAds);
        EventBus.getDefault().unregister(completions);
        assertFalse(completions.seen.isEmpty());
        assertNotNull(vm.lastRegionCode);
        List<CarModel> cars = vm.carModelsLive.getValue();
        assertFalse(cars.isEmpty());
        List<KeyTabModel> tabs = vm.keyTabsLive.getValue();
        // After a completed search the view model exposes exactly four key tabs.
        assertEquals(4, tabs.size());

        // Once completed, nothing is polled any more: the car list stays the same object.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(cars, vm.carModelsLive.getValue());

        // With nothing chosen every row stays; choosing the Compact class keeps only compact cars.
        vm.setSelectedFilterIds(tabs.get(0).getPosArray());
        vm.filterlist();
        waitFor(() -> vm.selectedIdsLive.getValue() != null);
        assertEquals(cars.size(), vm.selectedIdsLive.getValue().size());
        for (OptionModel option : vm.filterModel.getCarClass()) {
            option.setSelected("Compact".equals(option.getValue()));
        }
        vm.filterlist();
        // Waiting for a smaller list, not just a non-null one, keeps the check from passing on the
        // earlier unfiltered result.
        waitFor(() -> vm.selectedIdsLive.getValue() != null && vm.selectedIdsLive.getValue().size() < cars.size());
        assertFalse(vm.selectedIdsLive.getValue().isEmpty());
        // The selected ids are indexes into the original car list, so each one must point at a car
        // in the Compact class.
        for (int id : vm.selectedIdsLive.getValue()) {
            assertEquals("Compact", cars.get(id).getCar().getCarclass());
        }

        // The network coming back starts the search again: a new search id.
        String before = vm.lastRegionCode;
        // Turning the network off and on again must start a new search. The test sees this when
        // lastRegionCode, the search id, changes.
        vm.setNet(false);
        vm.setNet(true);
        waitFor(() -> !before.equals(vm.lastRegionCode));
    }

    @Test
    public void detailFetchesTheDealsOfTheChosenCar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        saveTrip(server.rootUrl());
        SearchMainViewModel vm = new ViewModelFactory(app, 0).create(SearchMainViewModel.class);
        waitFor(() -> vm.hasPendingAds);
        CarModel car = vm.carModelsLive.getValue().get(0);
        // The detail view model gets the search id of the finished search, so it asks the server
        // for deals within that same search.
        CarDetailViewModel detail = new CarDetailViewModelFactory(app, car, vm.lastRegionCode).create(CarDetailViewModel.class);
        waitFor(() -> detail.getCarDetailView().getValue() != null);
        CarDetailModel deals = detail.getCarDetailView().getValue();
        assertEquals(3, deals.getProviderDisplays().size());
        assertEquals(Boolean.FALSE, detail.getLoading().getValue());
        // The first offer row is named with the car's passenger count followed by the localized
        // word for passengers.
        assertEquals(car.getCar().getPassengers() + " " + app.getString(com.teldetix.rentalcars.R.string.passengers),
                detail.getOffersView().getValue().get(0).getName());

        // An unknown search answers with the error flag: the error shows and loading ends.
        CarDetailViewModel failed = new CarDetailViewModelFactory(app, car, "none").create(CarDetailViewModel.class);
        waitFor(() -> Boolean.TRUE.equals(failed.errorState.getValue()));
        assertEquals(Boolean.FALSE, failed.getLoading().getValue());
    }

    @Test
    public void failingSearchesWhileNoCarsAreShownRetryAtMostThreeTimes() throws Exception {
        saveTrip(server.rootUrl());
        SearchMainViewModel vm = new ViewModelFactory(RuntimeEnvironment.getApplication(), 0).create(SearchMainViewModel.class);
        waitFor(() -> vm.hasPendingAds);
        // This resets the state to "no cars shown, nothing pending" and sets a high date retry
        // count, so that only the error path below changes the page number.
        vm.hasPendingAds = false;
        vm.carModelsLive.setValue(new ArrayList<>());
        vm.setDateRetryCount(10);
        CarListCallback callback = new CarListCallback(vm, "LAX", 0);
        // Five errors arrive in a row, but the view model retries at most three times, so the page
        // number stops at 3.
        for (int i = 0; i < 5; i++) {
            callback.onError(1, "");
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, vm.getPageNumber());
    }

    @Test
    public void offersTabLoadsNativeAndCompareAds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        saveTrip(server.rootUrl());
        // The offers view model reads the trip that saveTrip stored, just as the search does.
        OffersViewModel offers = new OffersViewModel(app, AnalyticsClient.getInstance(app));
        offers.loadAllOffers();
        waitFor(() -> !offers.adsDataView.getValue().value.isEmpty() && !offers.compareItemsView.getValue().value.isEmpty());
        assertEquals(Integer.valueOf(1), offers.adsDataView.getValue().value.get(0).getRank());
        // Compare items get impression URLs built from the pick-up code. For this trip the URL
        // ends in "LAX-cmp".
        assertTrue(offers.compareItemsView.getValue().value.get(0).getImpressionUrl().endsWith("LAX-cmp"));
    }
}
