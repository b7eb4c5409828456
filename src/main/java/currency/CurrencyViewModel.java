/*
 * Holds the currency list for the screen and filters it by code as the user types. Creating the
 * model starts a coroutine on the main dispatcher, tied to its own job; clearing the model cancels
 * that job. Filtering reads filteredCurrencies and publishes the matches through currencyList.
 */
package currency;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.teldetix.rentalcars.dataprovider.CurrencyModel;
import com.teldetix.rentalcars.ui.currency.CurrencyListLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class CurrencyViewModel extends AndroidViewModel {
    public final MutableLiveData selectedIndexLive;
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    public final MutableLiveData<List<CurrencyModel>> currencyList;
    /**
     * Same object as currencyList under a second name, just as selectedIndexLive is selectedIndex.
     */
    public final MutableLiveData currencyListLive;
    public final Application app;

    public CurrencyViewModel(Application application) {
        super(application);
        this.selectedIndexLive = this.selectedIndex;
        this.app = application;
        this.currencyList = new MutableLiveData<>();
        this.currencyListLive = this.currencyList;
        this.filteredCurrencies = CollectionsKt.emptyList();
        // viewModelJob is set by its field initializer before this body runs, so the scope gets a
        // live job even though the field is declared below.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(viewModelJob.plus(Dispatchers.getMain())), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new CurrencyListLoader(this, null));
    }

    public final CompletableJob viewModelJob = JobKt.Job(null);
    /**
     * Source list for filterCurrencies; it starts empty, so until it is replaced every query gives
     * an empty result.
     */
    public List<CurrencyModel> filteredCurrencies;

    @Override
    public final void onCleared() {
        viewModelJob.cancel((java.util.concurrent.CancellationException) null);
    }

    public final void filterCurrencies(final String query) {
        Iterable<CurrencyModel> currencies = this.filteredCurrencies;
        ArrayList<CurrencyModel> matches = new ArrayList<>();
        for (CurrencyModel currencyModel : currencies) {
            String abbreviation = currencyModel.getAbbreviation();
            boolean matched;
            if (abbreviation != null) {
                Locale locale = Locale.ROOT;
                String lowerCase = abbreviation.toLowerCase(locale);
                String lowerCaseQuery = query.toLowerCase(locale);
                // Case-insensitive substring test in the root locale, so the device language has
                // no effect: query "us" keeps "USD" but not "EUR".
                matched = lowerCase.contains(lowerCaseQuery);
            } else {
                matched = false;
            }
            if (matched) {
                matches.add(currencyModel);
            }
        }
        // setValue must be called on the main thread.
        this.currencyList.setValue(matches);
    }

}
