package app.region;

import android.app.Application;

import androidx.lifecycle.v_2;

import com.teldetix.rentalcars.dataprovider.RegionModel;
import com.teldetix.rentalcars.ui.region.RegionViewModel$getRegionApi$1;

import he.o_2;

import ie.i1_2;
import ie.n0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kb.w_2;

import kotlinx.coroutines.internal.l_2;

import xb.a0;
import xb.j_2;

public final class RegionViewModel extends androidx.lifecycle.b_2 {
    /**
     * Parent job of the request scope. Cancelling it in b() stops the region request.
     */
    public final i1_2 job = ie.f.a();
    public final Application application;
    public List<RegionModel> allRegions;
    public final v_2<List<RegionModel>> regions;
    public final v_2<Integer> status;
    public final v_2 statusLiveData;
    public final v_2 regionsLiveData;

    public RegionViewModel(Application application) {
        super(application);
        j_2.f(application, "application");
        kotlinx.coroutines.scheduling.c_2 defaultDispatcher = n0_2.a;
        kotlinx.coroutines.internal.d_2 scope = a0.i(this.job.f(l_2.a));
        this.status = new v_2<>();
        this.regions = new v_2<>();
        new v_2<>();
        new v_2<>();
        // The exposed fields are the same objects as status and regions, not copies.
        this.statusLiveData = this.status;
        this.regionsLiveData = this.regions;
        this.allRegions = w_2.e;
        this.application = application;
        // The region request starts on construction, after allRegions and application are set.
        ie.f.e(scope, null, new RegionViewModel$getRegionApi$1(this, null), 3);
    }

    @Override
    public final void b() {
        this.job.e(null);
    }

    /**
     * Each call filters the full allRegions list, not the previous result. Both sides are
     * lowercased with Locale.ROOT so results do not depend on the device locale, and regions
     * without a name never match.
     */
    public final void filterRegions(String query) {
        boolean matches;
        Iterable<RegionModel> iterable = this.allRegions;
        ArrayList arrayList = new ArrayList<>();
        for (RegionModel regionModel : iterable) {
            String countryName = regionModel.getCountryName();
            if (countryName != null) {
                String lowerCase = countryName.toLowerCase(Locale.ROOT);
                j_2.e(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String lowerCase2 = query.toLowerCase(Locale.ROOT);
                j_2.e(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                matches = o_2.x0(lowerCase, lowerCase2);
            } else {
                matches = false;
            }
            if (matches) {
                arrayList.add(regionModel);
            }
        }
        // The filtered list goes to regions even when it is empty.
        this.regions.j(arrayList);
    }
}
