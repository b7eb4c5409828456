/*
 * Callback that replaces the results adapter's ads list with the list it receives and then redraws
 * the whole adapter.
 */
package app.searchmain;

import com.teldetix.rentalcars.ui.searchmain.SearchMainActivity5;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CarExtraListUpdater extends Lambda implements Function1 {
    public final SearchMainActivity5 activity;
    public CarExtraListUpdater(SearchMainActivity5 activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public Object invoke(Object list) {
        CarListAdapter carAdapter = activity.resultsAdapter;
        carAdapter.ads.clear();
        // A null list leaves the ads cleared, so the adapter then shows no ads rather than the
        // previous ones.
        if (list != null)
            carAdapter.ads.addAll((List)list);
        carAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
