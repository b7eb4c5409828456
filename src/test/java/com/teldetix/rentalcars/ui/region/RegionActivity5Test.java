/*
 * Opens RegionActivity5 with no saved region and checks the list built from the view model's
 * allRegions, the search filter and what picking a row saves through AppPrefs.Prefs. Rows are
 * clicked after a manual layout so their view holders exist. A region with several languages asks
 * for one in a list dialog and saves only that one, while a single-language region is saved at
 * once; either way the screen finishes. Until something is saved, back keeps the screen open.
 */
package com.teldetix.rentalcars.ui.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import app.rental.AppPrefs;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegionActivity5Test {
    private RegionActivity5 activity;

    @Before
    public void open() {
        // Each test starts with no region saved, which the back test depends on.
        AppPrefs.sharedPref.edit().remove("region_obj").commit();
        activity = Robolectric.buildActivity(RegionActivity5.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A 1080×5000 layout creates holders for the rows that fit; a row below that height would give
     * a null holder.
     */
    private View row(int position) {
        int exactly = View.MeasureSpec.EXACTLY;
        activity.binding.cashRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(5000, exactly));
        activity.binding.cashRecycler.layout(0, 0, 1080, 5000);
        return activity.binding.cashRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * true finds the first region with more than one language; false finds one with at most one,
     * or with a null list. The test fails if there is none.
     */
    private int indexOf(List<RegionModel> regions, boolean severalLanguages) {
        for (int i = 0; i < regions.size(); i++) {
            List<String> langs = regions.get(i).getSupportedLanguages();
            if ((langs != null && langs.size() > 1) == severalLanguages) {
                return i;
            }
        }
        throw new AssertionError("no such region in kayak_countries.json");
    }

    @Test
    public void listsEveryRegionOfTheAsset() {
        // More than one region is needed so the filter test below can see the list shrink.
        assertTrue(activity.viewModel.allRegions.size() > 1);
        assertEquals(activity.viewModel.allRegions.size(), activity.regionAdapter.getItemCount());
    }

    @Test
    public void typingNarrowsTheListByCountryName() {
        String name = activity.viewModel.allRegions.get(0).getCountryName();
        // Characters 1 to 3 of the first name, upper-cased, so the match must ignore case and work
        // inside the name: "Germany" gives "ERM". The name needs at least four characters.
        activity.binding.searchInput.setText(name.substring(1, 4).toUpperCase());
        assertTrue(activity.regionAdapter.list.size() < activity.viewModel.allRegions.size());
        for (RegionModel region : activity.regionAdapter.list) {
            assertTrue(region.getCountryName().toLowerCase().contains(name.substring(1, 4).toLowerCase()));
        }
        activity.binding.searchInput.setText("no such country");
        assertEquals(0, activity.regionAdapter.getItemCount());
    }

    @Test
    public void pickingARegionWithSeveralLanguagesSavesTheChosenLanguage() {
        int index = indexOf(activity.regionAdapter.list, true);
        RegionModel region = activity.regionAdapter.list.get(index);
        String second = region.getSupportedLanguages().get(1);
        row(index).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView languages = dialog.getListView();
        // Clicks language position 1. Only that language is saved, as a one-item list, with the
        // region's country code.
        languages.performItemClick(null, 1, 1);
        RegionModel saved = AppPrefs.Prefs.getRegion();
        assertEquals(region.getCountryCode(), saved.getCountryCode());
        assertEquals(Collections.singletonList(second), saved.getSupportedLanguages());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickingASingleLanguageRegionSavesItAndLeaves() {
        int index = indexOf(activity.regionAdapter.list, false);
        row(index).performClick();
        assertEquals(activity.regionAdapter.list.get(index).getCountryCode(), AppPrefs.Prefs.getRegion().getCountryCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backIsRefusedUntilARegionIsSaved() {
        // With no region saved, back shows the select_region toast and leaves the screen open.
        activity.binding.backButton.performClick();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.select_region), ShadowToast.getTextOfLatestToast());
    }
}
