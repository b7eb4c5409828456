package app.filter;

import android.content.Intent;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.CountClassModel;
import com.teldetix.rentalcars.dataprovider.FilterModel;
import com.teldetix.rentalcars.ui.filter.FilterActivity5;
import com.teldetix.rentalcars.ui.suppliers.SuppliersActivity5;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterActionHandler extends Lambda implements Function1 {
    public final FilterActivity5 $this_configureClickHandler;

    public FilterActionHandler(FilterActivity5 filterActivity) {
        super(1);
        this.$this_configureClickHandler = filterActivity;
    }

    /**
     * Maps action codes to screen actions. Unknown codes do nothing and every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullExpressionValue(num, "it");
        int intValue = num.intValue();
        FilterActivity5 filterActivity = this.$this_configureClickHandler;
        filterActivity.getClass();
        switch (intValue) {
            case 1:
                filterActivity.onBackPressed();
                return Unit.INSTANCE;
            case 2:
                // Opens the supplier screen with the current filter and the car type label. The
                // reply comes back through resultLauncher.
                Intent intent = new Intent(filterActivity, SuppliersActivity5.class);
                intent.putExtra("filterData", filterActivity.filterModel);
                intent.putExtra("item", filterActivity.getString(R.string.car_type));
                filterActivity.resultLauncher.launch(intent);
                return Unit.INSTANCE;
            case 3:
                // Applies the filter: car classes, passenger and bag counts, and policies are
                // copied into the filter model before it is put into the result intent.
                Intent intent2 = new Intent();
                FilterModel filterModel2 = filterActivity.filterModel;
                if (filterModel2 != null) {
                    CarClassAdapter carClassAdapter = filterActivity.carClassAdapter;
                    // A null adapter or view model makes throw null raise an exception, which is
                    // not caught here.
                    if (carClassAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("carclassAdapter");
                        throw null;
                    }
                    filterModel2.setCarClass(carClassAdapter.items);
                }
                FilterModel filterModel22 = filterActivity.filterModel;
                if (filterModel22 != null) {
                    FilterViewModel filterViewModel = filterActivity.viewModel;
                    if (filterViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    FilterModel filterModel23 = filterViewModel.filterModel;
                    CountClassModel passengers = filterModel23 != null ? filterModel23.getPassengers() : null;
                    if (passengers != null) {
                        Integer d = filterViewModel.selectedPassengers.getValue();
                        // An unset passenger selection is stored as 1.
                        if (d == null) {
                            d = 1;
                        }
                        passengers.setSelectedVal(d);
                    }
                    // The counts are read from the view model's filter model, not the activity's,
                    // and copied across.
                    filterModel22.setPassengers(filterModel23 != null ? filterModel23.getPassengers() : null);
                }
                FilterModel filterModel24 = filterActivity.filterModel;
                if (filterModel24 != null) {
                    FilterViewModel filterViewModel2 = filterActivity.viewModel;
                    if (filterViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    FilterModel filterModel25 = filterViewModel2.filterModel;
                    CountClassModel bags = filterModel25 != null ? filterModel25.getBags() : null;
                    if (bags != null) {
                        Integer d2 = filterViewModel2.selectedBags.getValue();
                        // An unset bag selection is stored as 1.
                        if (d2 == null) {
                            d2 = 1;
                        }
                        bags.setSelectedVal(d2);
                    }
                    filterModel24.setBags(filterModel25 != null ? filterModel25.getBags() : null);
                }
                FilterModel filterModel26 = filterActivity.filterModel;
                if (filterModel26 != null) {
                    CarClassAdapter carClassAdapter2 = filterActivity.policyAdapter;
                    if (carClassAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyAdapter");
                        throw null;
                    }
                    filterModel26.setPolicies(carClassAdapter2.items);
                }
                intent2.putExtra("filterData", filterActivity.filterModel);
                // Result code 100 is set before leaving, so the caller receives it when the screen
                // closes.
                filterActivity.setResult(100, intent2);
                filterActivity.onBackPressed();
                return Unit.INSTANCE;
            case 4:
                // Code 4 runs every reset. Codes 5 to 8 each run one of them.
                filterActivity.resetCarClass();
                filterActivity.updateCountFilters();
                filterActivity.resetPriceRange();
                filterActivity.resetPolicies();
                filterActivity.resetLocations();
                filterActivity.resetAgency();
                filterActivity.resetFeatures();
                filterActivity.resetSites();
                return Unit.INSTANCE;
            case 5:
                filterActivity.resetCarClass();
                return Unit.INSTANCE;
            case 6:
                filterActivity.updateCountFilters();
                return Unit.INSTANCE;
            case 7:
                filterActivity.resetPriceRange();
                return Unit.INSTANCE;
            case 8:
                filterActivity.resetPolicies();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
