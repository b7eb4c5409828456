/*
 * Holds the region list for the region screen and filters it by country name. Construction builds
 * a coroutine scope on the main dispatcher under job and starts RegionListLoader right away;
 * onCleared cancels job and with it that request. filterRegions reads allRegions and publishes the
 * matches through regions, which regionsLiveData exposes as the same object, just as statusData is
 * status itself. allRegions starts as an empty list, so a filter run before it is replaced
 * publishes an empty list.
 */
package app.region;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.teldetix.rentalcars.dataprovider.RegionModel;
import com.teldetix.rentalcars.ui.region.RegionListLoader;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class RegionViewModel extends AndroidViewModel {
    /**
     * Parent job of the request scope. Cancelling it in onCleared() stops the region request.
     */
    public final CompletableJob job = JobKt.Job(null);
    public final Application application;
    public List<RegionModel> allRegions;
    public final MutableLiveData<List<RegionModel>> regions;
    public final MutableLiveData<Integer> status;
    public final MutableLiveData<Integer> statusData;
    public final MutableLiveData regionsLiveData;

    public RegionViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(this.job.plus(Dispatchers.getMain()));
        this.status = new MutableLiveData<>();
        this.regions = new MutableLiveData<>();
        this.statusData = this.status;
        this.regionsLiveData = this.regions;
        this.allRegions = CollectionsKt.emptyList();
        this.application = application;
        // CoroutineStart.DEFAULT schedules the loader at once, so loading begins during
        // construction with no further call needed.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegionListLoader(this, null));
    }

    @Override
    public final void onCleared() {
        this.job.cancel((java.util.concurrent.CancellationException) null);
    }

    /**
     * Matches are case-insensitive substrings: query "ger" keeps "Germany" and "Algeria"; an empty
     * query keeps every region with a name, and a null name never matches.
     */
    public final void filterRegions(String query) {
        boolean matches;
        Iterable<RegionModel> iterable = this.allRegions;
        ArrayList arrayList = new ArrayList<>();
        for (RegionModel regionModel : iterable) {
            String countryName = regionModel.getCountryName();
            if (countryName != null) {
                // Locale.ROOT keeps the case mapping independent of the device language, as with
                // the Turkish dotted and dotless i.
                String lowerName = countryName.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String lowerQuery = query.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                matches = lowerName.contains(lowerQuery);
            } else {
                matches = false;
            }
            if (matches) {
                arrayList.add(regionModel);
            }
        }
        // setValue must run on the main thread, as LiveData requires; each call publishes a fresh
        // list.
        this.regions.setValue(arrayList);
    }
}
