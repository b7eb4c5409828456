package currency;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.v_2;

import com.teldetix.rentalcars.dataprovider.CurrencyModel;
import com.teldetix.rentalcars.ui.currency.CurrencyViewModel$getCurrency$1;

import he.o_2;

import ie.f;
import ie.i1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kb.w_2;

import kotlinx.coroutines.internal.l_2;

import xb.a0;

/**
 * filteredCurrencies is the source that searches run over, and currencyList receives the matches
 * the activity shows.
 */
public final class CurrencyViewModel extends AndroidViewModel {
    public final v_2 selectedIndexLive;
    public final v_2<Integer> selectedIndex = new v_2<>();
    public final v_2<List<CurrencyModel>> currencyList;
    public final v_2 currencyListLive;
    public final Application app;

    public CurrencyViewModel(Application application) {
        super(application);
        new v_2<>();
        new v_2<>();
        this.selectedIndexLive = this.selectedIndex;
        this.app = application;
        this.currencyList = new v_2<>();
        this.currencyListLive = this.currencyList;
        this.filteredCurrencies = w_2.e;
        // viewModelJob is declared below, but its initializer runs before this body, so it is
        // already set here.
        f.e(a0.i(viewModelJob.f(l_2.a)), null, new CurrencyViewModel$getCurrency$1(this, null), 3);
    }

    public final i1_2 viewModelJob = f.a();
    public List<CurrencyModel> filteredCurrencies;

    @Override
    public final void onCleared() {
        viewModelJob.e(null);
    }

    public final void filterCurrencies(final String query) {
        Iterable<CurrencyModel> currencies = this.filteredCurrencies;
        ArrayList<CurrencyModel> matches = new ArrayList<>();
        // Lowercasing with Locale.ROOT keeps matching independent of the device locale, for
        // example Turkish dotted I. Rows with a null abbreviation never match.
        for (CurrencyModel currencyModel : currencies) {
            String abbreviation = currencyModel.getAbbreviation();
            boolean matched;
            if (abbreviation != null) {
                Locale locale = Locale.ROOT;
                String lowerCase = abbreviation.toLowerCase(locale);
                String lowerCaseQuery = query.toLowerCase(locale);
                matched = o_2.x0(lowerCase, lowerCaseQuery);
            } else {
                matched = false;
            }
            if (matched) {
                matches.add(currencyModel);
            }
        }
        // A new list is published on every call, even when it is empty.
        this.currencyList.j(matches);
    }

}
