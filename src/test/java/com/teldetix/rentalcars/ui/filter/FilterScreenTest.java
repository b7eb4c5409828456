/*
 * Drives the filter screen under Robolectric against the shared ApiStubServer: a search view model
 * runs first, and its filterModel goes to FilterActivity5 as the "filterData" extra. The test then
 * works the class list, the passenger control, the price seekbar and the supplier row, checking
 * each change through the adapter, the view model and the bindings. The supplier screen exists
 * only as a recorded intent, so the test builds it from that intent and feeds its result back by
 * hand. Last, it applies and reads the returned FilterModel.
 */
package com.teldetix.rentalcars.ui.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.searchmain.SearchMainViewModel;
import app.searchmain.SearchPollingTest;
import app.searchmain.ViewModelFactory;

import com.teldetix.rentalcars.dataprovider.FilterModel;
import com.teldetix.rentalcars.dataprovider.OptionModel;
import com.teldetix.rentalcars.ui.searchmain.ResultsScreenTest;
import com.teldetix.rentalcars.ui.suppliers.SuppliersActivity5;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.ApiStubServer;

/** Jobs "filter" and "category": choose a class, passengers, a price range and a supplier, then apply. */
@RunWith(RobolectricTestRunner.class)
public class FilterScreenTest {
    /**
     * Fetched once before the test; the trip saved in the test points the search at its root URL.
     */
    static ApiStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStubServer.shared();
    }

    /**
     * The list is laid out first because findViewHolderForAdapterPosition gives null for rows that
     * are not laid out. Idling the main looper afterwards runs what the click posted, so the
     * caller's asserts see its effect.
     */
    static void click(RecyclerView list, int row) {
        ResultsScreenTest.layout(list);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chooseFiltersAndACategoryThenApply() throws Exception {
        SearchPollingTest.saveTrip(server.rootUrl());
        SearchMainViewModel search = new ViewModelFactory(RuntimeEnvironment.getApplication(), 0).create(SearchMainViewModel.class);
        // search.filterModel is read right after this wait, so the test relies on that model being
        // filled once pending ads are reported.
        SearchPollingTest.waitFor(() -> search.hasPendingAds);
        FilterActivity5 filter = Robolectric.buildActivity(FilterActivity5.class,
                new Intent().putExtra("filterData", search.filterModel)).setup().get();
        // Records what the filter screen starts and the result code and intent it sets; all are
        // read further down.
        ShadowActivity shadow = shadowOf(filter);

        // Classes are collapsed to three; the first (Compact) is chosen.
        assertEquals(3, filter.carClassAdapter.getItemCount());
        click(filter.binding.carclassList, 0);
        assertEquals("Compact", filter.carClassAdapter.items.get(0).getValue());
        assertEquals(Boolean.TRUE, filter.carClassAdapter.items.get(0).getSelected());

        // One passenger step up, and a narrower price range with its labels.
        int firstPassengers = filter.viewModel.selectedPassengers.getValue();
        // The assert below checks only that the count grows, so a step of any size passes.
        filter.binding.bag.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(filter.viewModel.selectedPassengers.getValue() > firstPassengers);
        int max = filter.binding.seekbar.getMax();
        // Moves each thumb one step in from its end. The min label must then show formatted value
        // 1, so seekbar step n maps to entry n of the prices' formatted list.
        filter.binding.seekbar.setProgress(1, max - 1);
        assertEquals(search.filterModel.getPrices().getFormattedValues().get(1), filter.binding.minPriceText.getText().toString());

        // The Suppliers row opens the category screen; choosing a supplier there comes back to this screen.
        click(filter.binding.title, 0);
        // Pops the recorded start. The same intent then builds the supplier screen twice and
        // serves as the request key for the result.
        Intent category = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SuppliersActivity5.class.getName(), category.getComponent().getClassName());
        SuppliersActivity5 suppliers = Robolectric.buildActivity(SuppliersActivity5.class, category).setup().get();
        click(suppliers.binding.firstList, 0);
        suppliers.binding.applyButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(suppliers).getResultCode());
        // Hands the supplier screen's result intent to the filter screen as if that activity had
        // finished; this is how the agency choice reaches filterModel.
        shadow.receiveResult(category, Activity.RESULT_OK, shadowOf(suppliers).getResultIntent());
        ResultsScreenTest.layout(filter.binding.title);
        assertEquals(Boolean.TRUE, filter.filterModel.getAgency().get(0).getSelected());

        // The category's clear names the section the filter screen resets.
        SuppliersActivity5 again = Robolectric.buildActivity(SuppliersActivity5.class, category).setup().get();
        again.binding.clearButton.performClick();
        assertEquals("supplier", shadowOf(again).getResultIntent().getStringExtra("item"));

        // Reset the price section only, then apply: the choices go back with code 100.
        filter.binding.subperson.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the price start is checked here; the class, passenger and supplier choices must
        // outlive this reset, as the applied model shows below.
        assertEquals(0, filter.binding.seekbar.getProgressStart());
        filter.binding.plusbag.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, shadow.getResultCode());
        // The model comes back under the same "filterData" key it arrived with.
        FilterModel applied = (FilterModel) shadow.getResultIntent().getSerializableExtra("filterData");
        OptionModel compact = applied.getCarClass().get(0);
        assertEquals(Boolean.TRUE, compact.getSelected());
        // This must equal the stepped-up count, not the first one, so applying uses the view
        // model's current value.
        assertEquals(filter.viewModel.selectedPassengers.getValue(), applied.getPassengers().getSelectedVal());
        assertEquals(Boolean.TRUE, applied.getAgency().get(0).getSelected());
        assertTrue(filter.isFinishing());
    }
}
