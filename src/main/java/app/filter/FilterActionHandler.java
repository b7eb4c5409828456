/*
 * Receives an integer action code and dispatches it to the filter activity stored in activity,
 * always returning Unit. Code 3 collects the current selections from the car class and policy
 * adapters and the view model into the activity's filterModel, then returns that model as the
 * result. The other codes go back, open the suppliers screen or reset filter sections.
 */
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
    public final FilterActivity5 activity;

    public FilterActionHandler(FilterActivity5 filterActivity) {
        // super(1) declares that this function takes one argument.
        super(1);
        this.activity = filterActivity;
    }

    /**
     * Maps action codes to screen actions. Unknown codes do nothing and every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        // A null code fails this check and throws, so the switch never sees a missing value.
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullExpressionValue(num, "it");
        int intValue = num.intValue();
        FilterActivity5 filterActivity = this.activity;
        // getClass() here only forces a null check on activity before it is used.
        filterActivity.getClass();
        switch (intValue) {
            case 1:
                filterActivity.onBackPressed();
                return Unit.INSTANCE;
            case 2:
                // The suppliers screen receives the current filterModel and the car type label,
                // and its result comes back through resultLauncher.
                Intent intent = new Intent(filterActivity, SuppliersActivity5.class);
                intent.putExtra("filterData", filterActivity.filterModel);
                intent.putExtra("item", filterActivity.getString(R.string.car_type));
                filterActivity.resultLauncher.launch(intent);
                return Unit.INSTANCE;
            case 3:
                Intent resultIntent = new Intent();
                // Each of the four sections reads filterModel again and is skipped when it is
                // null, but an adapter or view model that was never set throws instead.
                FilterModel classFilter = filterActivity.filterModel;
                if (classFilter != null) {
                    CarClassAdapter carClassAdapter = filterActivity.carClassAdapter;
                    if (carClassAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("carclassAdapter");
                        throw null;
                    }
                    classFilter.setCarClass(carClassAdapter.items);
                }
                FilterModel passengerFilter = filterActivity.filterModel;
                if (passengerFilter != null) {
                    FilterViewModel filterViewModel = filterActivity.viewModel;
                    if (filterViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    FilterModel viewModelFilter = filterViewModel.filterModel;
                    CountClassModel passengers = viewModelFilter != null ? viewModelFilter.getPassengers() : null;
                    if (passengers != null) {
                        // An unset LiveData value falls back to 1 and is written into the view
                        // model's passengers model. That model then becomes the activity's
                        // passengers, or null when the view model has no filterModel.
                        Integer passengerCount = filterViewModel.selectedPassengers.getValue();
                        if (passengerCount == null) {
                            passengerCount = 1;
                        }
                        passengers.setSelectedVal(passengerCount);
                    }
                    passengerFilter.setPassengers(viewModelFilter != null ? viewModelFilter.getPassengers() : null);
                }
                FilterModel bagFilter = filterActivity.filterModel;
                if (bagFilter != null) {
                    FilterViewModel bagViewModel = filterActivity.viewModel;
                    if (bagViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    FilterModel viewModelBagFilter = bagViewModel.filterModel;
                    CountClassModel bags = viewModelBagFilter != null ? viewModelBagFilter.getBags() : null;
                    if (bags != null) {
                        // Bags follow the same steps as passengers: an unset count becomes 1, and
                        // the view model's bags model replaces the activity's.
                        Integer bagCount = bagViewModel.selectedBags.getValue();
                        if (bagCount == null) {
                            bagCount = 1;
                        }
                        bags.setSelectedVal(bagCount);
                    }
                    bagFilter.setBags(viewModelBagFilter != null ? viewModelBagFilter.getBags() : null);
                }
                FilterModel policyFilter = filterActivity.filterModel;
                if (policyFilter != null) {
                    CarClassAdapter policyAdapter = filterActivity.policyAdapter;
                    if (policyAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyAdapter");
                        throw null;
                    }
                    policyFilter.setPolicies(policyAdapter.items);
                }
                // Result code 100 carries the updated filterData back to the caller before the
                // screen closes.
                resultIntent.putExtra("filterData", filterActivity.filterModel);
                filterActivity.setResult(100, resultIntent);
                filterActivity.onBackPressed();
                return Unit.INSTANCE;
            case 4:
                // Code 4 resets every section. Codes 5 to 8 each repeat one of the first four
                // calls here in the same order: car class, counts, price range, policies.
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
