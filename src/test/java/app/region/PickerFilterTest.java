/*
 * Checks the two picker filters against the app's bundled data. Each test builds a view model,
 * idles the main looper so whatever the constructor queued has run, and then applies queries.
 * Region search matches any part of the country name and ignores case, and an empty query gives
 * back the whole list. Currency search matches only the abbreviation.
 */
package app.region;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.teldetix.rentalcars.dataprovider.CurrencyModel;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import currency.CurrencyViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The filtering rules both pickers rest on, over the shipped assets. */
@RunWith(RobolectricTestRunner.class)
public class PickerFilterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void regionsMatchAnyPartOfTheCountryNameIgnoringCase() {
        RegionViewModel viewModel = new RegionViewModel(app);
        shadowOf(Looper.getMainLooper()).idle();
        viewModel.filterRegions("UNITED");
        List<String> names = new ArrayList<>();
        for (RegionModel region : viewModel.regions.getValue()) {
            names.add(region.getCountryName());
        }
        // The expected list is ordered, so this also pins the order the filter keeps: rows stay in
        // the order they have in the full list.
        assertEquals(List.of("United States", "United Kingdom"), names);
        // An empty query must restore every region, so the filtered size has to equal the size of
        // allRegions.
        viewModel.filterRegions("");
        assertEquals(viewModel.allRegions.size(), viewModel.regions.getValue().size());
    }

    @Test
    public void currenciesMatchTheAbbreviationOnly() {
        CurrencyViewModel viewModel = new CurrencyViewModel(app);
        shadowOf(Looper.getMainLooper()).idle();
        viewModel.filterCurrencies("eu");
        List<CurrencyModel> matches = viewModel.currencyList.getValue();
        assertEquals(1, matches.size());
        assertEquals("EUR", matches.get(0).getAbbreviation());
        // "Dollar" is part of a currency's name but not of any abbreviation, so this query must
        // match nothing.
        viewModel.filterCurrencies("Dollar");
        assertEquals(0, viewModel.currencyList.getValue().size());
    }
}
