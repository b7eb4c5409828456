/*
 * Callback that refills the results adapter's car list and stores the view model's current filter
 * on the adapter before redrawing it.
 */
package app.searchmain;

import com.teldetix.rentalcars.dataprovider.FilterModel;
import com.teldetix.rentalcars.ui.searchmain.SearchMainActivity5;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CarListUpdater extends Lambda implements Function1 {
    public final SearchMainActivity5 activity;
    public CarListUpdater(SearchMainActivity5 activity) {
            super(1);
            this.activity = activity;
    }

    @Override
    public Object invoke(Object list) {
        CarListAdapter carAdapter = activity.resultsAdapter;
        SearchMainViewModel vm = activity.viewModel;
        FilterModel filterModel = vm.filterModel;
        carAdapter.cars.clear();
            // The filter is set before notifyDataSetChanged so it is already in place when the
            // adapter rebinds its rows.
            carAdapter.filterData = filterModel;
            // A null list leaves the car list empty.
            if (list != null)
                carAdapter.cars.addAll((List)list);
            carAdapter.notifyDataSetChanged();

        return Unit.INSTANCE;
    }
}
