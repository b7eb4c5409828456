/*
 * Runs one long scenario on SearchMainActivity5 against the shared ApiStubServer. It waits for
 * results and ads, then checks the header, the first card and its ad impression, sorting by the
 * price tab, sharing, a returned filter and opening a car's detail. Rows are reached through
 * positions, which maps each shown row to an index in the adapter's cars list; sorting and
 * filtering change positions while cars keeps every result. layout is also used by the filter
 * test.
 */
package com.teldetix.rentalcars.ui.searchmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.searchmain.SearchPollingTest;

import com.teldetix.rentalcars.dataprovider.CarModel;
import com.teldetix.rentalcars.dataprovider.FilterModel;
import com.teldetix.rentalcars.dataprovider.KeyTabModel;
import com.teldetix.rentalcars.dataprovider.OptionModel;
import com.teldetix.rentalcars.ui.cardetail.CarDetailActivity5;
import com.teldetix.rentalcars.ui.filter.FilterActivity5;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.ApiStubServer;

/** Job "search results": header, cards from the stand-in, price tab, ad impressions, share, filter result, car tap. */
@RunWith(RobolectricTestRunner.class)
public class ResultsScreenTest {
    static ApiStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStubServer.shared();
    }

    static int price(CarModel car) {
        // Keeps only the digits of the shown total, so "$1,234" gives 1234.
        return Integer.parseInt(car.getDisplayTotalPrice().replaceAll("[^0-9]", ""));
    }

    /**
     * Sums impressions over every key the server recorded; callers compare it before and after a
     * step.
     */
    public static int impressions() {
        return server.impressions.values().stream().mapToInt(Integer::intValue).sum();
    }

    /**
     * A fixed 1080×4000 size lays out the rows that fit, so their view holders can be found.
     */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void resultsArriveSortFilterShareAndOpenADetail() throws Exception {
        SearchPollingTest.saveTrip(server.rootUrl());
        SearchMainActivity5 activity = Robolectric.buildActivity(SearchMainActivity5.class, new Intent().putExtra("tabpos", 0)).setup().get();
        // The header is read only after both pending ads and a first ads value are in.
        SearchPollingTest.waitFor(() -> activity.viewModel.hasPendingAds
                && activity.viewModel.adsLive.getValue() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Los Angeles (LAX)", activity.binding.priceText.getText().toString());
        assertTrue(activity.binding.footerText.getText().toString().contains("10AM"));

        // The cards, with an ad on the first row whose impression reaches the server.
        List<CarModel> cars = activity.resultsAdapter.cars;
        assertFalse(cars.isEmpty());
        // Counted before layout, because laying the list out binds the first row and reports its
        // ad impression; the wait then needs a strict rise.
        int shown = impressions();
        layout(activity.binding.recyclerView);
        SearchPollingTest.waitFor(() -> impressions() > shown);
        // The stand-in flags no car as special class, so no brand carries the alert icon.
        CharSequence brand = ((app.searchmain.CarListAdapter.CarViewHolder) activity.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.brandText.getText();
        // Row 0 shows cars[positions[0]]. Its brand text is the brand plus two trailing spaces,
        // and no image span is attached.
        assertEquals(cars.get(activity.resultsAdapter.positions.get(0)).getCar().getBrand() + "  ", brand.toString());
        assertEquals(0, new android.text.SpannableString(brand).getSpans(0, brand.length(), android.text.style.ImageSpan.class).length);

        // The price tab lists the cheapest first.
        List<KeyTabModel> tabs = activity.keyTabAdapter.items;
        int priceTab = 0;
        while (!"Price".equals(tabs.get(priceTab).getKey())) priceTab++;
        layout(activity.binding.secondRecyclerView);
        ((app.searchmain.KeyTabAdapter.KeyTabViewHolder) activity.binding.secondRecyclerView.findViewHolderForAdapterPosition(priceTab)).binding.tabText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int first = price(cars.get(activity.resultsAdapter.positions.get(0)));
        // Every car, shown or not, must cost at least as much as the first shown one.
        for (CarModel car : cars) assertTrue(first <= price(car));

        // Share sends the search's share URL.
        ShadowActivity shadow = shadowOf(activity);
        activity.binding.titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started activity is a chooser, so the intent with the share text sits in its
        // EXTRA_INTENT.
        Intent shared = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is the root URL, then "/cars/", then lastRegionCode.
        assertEquals(server.rootUrl() + "/cars/" + activity.viewModel.lastRegionCode, shared.getStringExtra(Intent.EXTRA_TEXT));

        // Filter: the screen opens with the search's filters; Compact chosen there narrows the list.
        activity.binding.subtitleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent filter = shadow.getNextStartedActivityForResult().intent;
        assertEquals(FilterActivity5.class.getName(), filter.getComponent().getClassName());
        FilterModel chosen = (FilterModel) filter.getSerializableExtra("filterData");
        // Selects only Compact in the model handed over. It is returned with code 100, the code
        // the filter screen sets when it applies.
        for (OptionModel option : chosen.getCarClass()) option.setSelected("Compact".equals(option.getValue()));
        shadow.receiveResult(filter, 100, new Intent().putExtra("filterData", chosen));
        // Filtering finishes later, so the test waits for fewer positions than cars. Every shown
        // row must then be Compact, and at least one must remain.
        SearchPollingTest.waitFor(() -> activity.resultsAdapter.positions.size() < cars.size());
        assertFalse(activity.resultsAdapter.positions.isEmpty());
        for (int id : activity.resultsAdapter.positions) assertEquals("Compact", cars.get(id).getCar().getCarclass());

        // A card opens its detail with the search id; its info button explains the prices.
        layout(activity.binding.recyclerView);
        ((app.searchmain.CarListAdapter.CarViewHolder) activity.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.btnReset.performClick();
        assertTrue(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).isShowing());
        ((app.searchmain.CarListAdapter.CarViewHolder) activity.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.carLayout.performClick();
        Intent detail = shadow.getNextStartedActivity();
        assertEquals(CarDetailActivity5.class.getName(), detail.getComponent().getClassName());
        // search_id carries lastRegionCode, the same value the share URL ends with.
        assertEquals(activity.viewModel.lastRegionCode, detail.getStringExtra("search_id"));
        assertEquals(cars.get(activity.resultsAdapter.positions.get(0)).getId(), ((CarModel) detail.getSerializableExtra("data")).getId());
    }
}
