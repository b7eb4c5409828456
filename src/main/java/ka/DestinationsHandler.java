/*
 * A callback that hands each search result list from the view model straight to the activity's
 * destinationsAdapter, with no checks.
 */
package ka;

import com.teldetix.rentalcars.dataprovider.LocationListModel;
import com.teldetix.rentalcars.ui.destination.DestinationActivity5;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the search results; null (an empty query) empties the list.
 */
public final class DestinationsHandler extends Lambda<Unit> implements Function1<List<LocationListModel>, Unit> {
    public final DestinationActivity5 activity;

    public DestinationsHandler(DestinationActivity5 activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(List<LocationListModel> list) {
        // Passes the value exactly as received, null included.
        activity.destinationsAdapter.setItems(list);
        return Unit.INSTANCE;
    }
}
