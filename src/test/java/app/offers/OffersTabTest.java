/*
 * Runs OffersFragment in a themed bare activity against the shared stub server, using a trip
 * stored by SearchPollingTest and waiting on background loads with its waitFor.
 * ResultsScreenTest.layout lays the lists out so their view holders bind and report impressions.
 * The second test calls the loadSvg extension on its own and records its loading callback.
 */
package app.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import app.rental.AppPrefs;
import app.rental.ViewExtensionsKt;
import app.searchmain.SearchPollingTest;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.LocationListModel;
import com.teldetix.rentalcars.dataprovider.event_bus.MessageEvent;
import com.teldetix.rentalcars.ui.searchmain.ResultsScreenTest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiStubServer;

/** Job "offers tab": native and compare ads load, their impressions reach the server, a tap opens the deal, a trip type change reloads. */
@RunWith(RobolectricTestRunner.class)
public class OffersTabTest {
    static ApiStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The stub server is shared, so its counts include traffic from other tests.
        server = ApiStubServer.shared();
    }

    @Test
    public void adsLoadCountImpressionsOpenADealAndReloadForADropOff() throws Exception {
        SearchPollingTest.saveTrip(server.rootUrl());
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so the fragment's views inflate with the app theme.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        OffersFragment offers = new OffersFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, offers).commitNow();
        // Reading the lazies gives the adapters the fragment holds, so the test can watch their
        // items fill.
        NativeAdsAdapter nativeAds = (NativeAdsAdapter) offers.nativeAdsAdapterLazy.getValue();
        CompareAdsAdapter compareAds = (CompareAdsAdapter) offers.compareAdsAdapterLazy.getValue();
        SearchPollingTest.waitFor(() -> !nativeAds.items.isEmpty() && !compareAds.items.isEmpty());

        // Impressions arrive only after the cards are laid out; each list must add at least one
        // beyond this baseline.
        int shown = server.impressions.values().stream().mapToInt(Integer::intValue).sum();
        ResultsScreenTest.layout(offers.binding.rvNativeAds);
        ResultsScreenTest.layout(offers.binding.rvCompareAds);
        SearchPollingTest.waitFor(() -> server.impressions.values().stream().mapToInt(Integer::intValue).sum() >= shown + 2);

        ((NativeAdsAdapter.NativeAdViewHolder) offers.binding.rvNativeAds.findViewHolderForAdapterPosition(0)).binding.adCard.performClick();
        // The tap opens the deal from the application context, and the page must contain the first
        // native ad's deep link.
        Application app = RuntimeEnvironment.getApplication();
        String page = shadowOf(app).getNextStartedActivity().getDataString();
        assertTrue(page, page.contains(nativeAds.items.get(0).getDeepLink()));

        // A different drop-off chosen on the Search tab reloads the offers for it.
        AppPrefs.Prefs.setDropOffLocation(new LocationListModel(0, "SFO", "13852", "San Francisco", "San Francisco", "SFO", "SFO",
                "San Francisco, CA", null, "SFO", "ap", "San Francisco (SFO)"));
        // The drop-off is stored before the tab position is emitted, so the reload uses the new
        // place; the test then waits for locationIndex to become 1.
        assertFalse(offers.tabPosEmitter == null);
        offers.tabPosEmitter.emitTabPos(new MessageEvent.TabPos(1));
        SearchPollingTest.waitFor(() -> offers.getViewModel().getLocationIndex() == 1);
        assertEquals(1, offers.getViewModel().getLocationIndex());

        // Each card reports its own state.
        offers.binding.cvFourth.performClick();
        // Cards number from zero, so a click on the fourth card sets 3.
        assertEquals(Integer.valueOf(3), offers.getViewModel().intState.getValue().value);
    }

    @Test
    public void aLogoThatFailsToLoadEndsItsLoadingState() throws Exception {
        List<Boolean> loading = new ArrayList<>();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppCompatImageView logo = new AppCompatImageView(host);
        host.setContentView(logo);
        ViewExtensionsKt.loadSvg(logo, host,
                server.rootUrl() + "logos/none.gif", shown -> {
                    loading.add(shown);
                    return Unit.INSTANCE;
                });
        // loadSvg is given a logo path that fails to load. The callback must report true when
        // loading starts and then false once the failure ends it, in that order.
        SearchPollingTest.waitFor(() -> loading.contains(false));
        assertEquals(List.of(true, false), loading);
    }
}
