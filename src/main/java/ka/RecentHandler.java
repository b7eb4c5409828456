/*
 * A callback for recent locations. It takes the payload out of the ConsumableEvent and, when one
 * is returned, puts it in the activity's recentAdapter.
 */
package ka;

import app.rental.ConsumableEvent;

import com.teldetix.rentalcars.dataprovider.LocationListModel;
import com.teldetix.rentalcars.ui.destination.DestinationActivity5;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the recent locations, each update once.
 */
public final class RecentHandler extends Lambda<Unit> implements Function1<ConsumableEvent<List<LocationListModel>>, Unit> {
    public final DestinationActivity5 activity;

    public RecentHandler(DestinationActivity5 activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(ConsumableEvent<List<LocationListModel>> event) {
        // A null result, as when the event was already taken, leaves the adapter as it is.
        List<LocationListModel> list = event.consume();
        if (list != null) {
            activity.recentAdapter.setItems(list);
        }
        return Unit.INSTANCE;
    }
}
