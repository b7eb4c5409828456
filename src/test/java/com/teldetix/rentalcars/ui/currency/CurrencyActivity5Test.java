/*
 * Checks CurrencyActivity5 with a saved Germany region priced in USD. The list mirrors the view
 * model's filtered currencies, and typing narrows it. Clicking a row stores the chosen currency
 * back into the saved region while keeping its other fields. open writes the region before
 * building the activity and idles the looper so the list is filled first.
 */
package com.teldetix.rentalcars.ui.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import app.rental.AppPrefs;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurrencyActivity5Test {
    private CurrencyActivity5 activity;

    @Before
    public void open() {
        RegionModel region = new RegionModel("Germany", "de", "DE", "https://www.kayak.de/", "USD", true, Arrays.asList("de"));
        AppPrefs.sharedPref.edit().putString("region_obj", new Gson().toJson(region)).commit();
        activity = Robolectric.buildActivity(CurrencyActivity5.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheCurrencies() {
        assertTrue(activity.viewModel.filteredCurrencies.size() > 1);
        assertEquals(activity.viewModel.filteredCurrencies.size(), activity.currencyAdapter.getItemCount());
    }

    @Test
    public void filteringByEuLeavesEuroAndChoosingItSavesItForTheRegion() {
        // The count is read right after setting the text, so filtering must happen synchronously;
        // "eu" leaves only EUR.
        activity.binding.searchInput.setText("eu");
        assertEquals(1, activity.currencyAdapter.getItemCount());
        assertEquals("EUR", activity.currencyAdapter.currencies.get(0).getAbbreviation());
        RecyclerView list = activity.binding.recyclerView;
        int exactly = View.MeasureSpec.EXACTLY;
        // A RecyclerView creates no view holders until it is measured and laid out, so it is given
        // a 1080 by 2000 size first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(2000, exactly));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("EUR", AppPrefs.Prefs.getRegion().getCurrencyCode());
        // Only the currency changes, from USD to EUR. The country stays Germany.
        assertEquals("Germany", AppPrefs.Prefs.getRegion().getCountryName());
    }

    @Test
    public void backButtonLeaves() {
        activity.binding.imageView.performClick();
        assertTrue(activity.isFinishing());
    }
}
