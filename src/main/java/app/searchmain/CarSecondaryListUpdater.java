/*
 * Callback that replaces the results adapter's positions list, redraws the adapter and then
 * scrolls the results list back to its first item.
 */
package app.searchmain;

import app.binding.ProfileListBinding;

import com.teldetix.rentalcars.ui.searchmain.SearchMainActivity5;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CarSecondaryListUpdater extends Lambda implements Function1 {
    public final SearchMainActivity5 activity;
    public CarSecondaryListUpdater(SearchMainActivity5 activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public Object invoke(Object list) {
        CarListAdapter carAdapter = activity.resultsAdapter;
        carAdapter.positions.clear();
        if (list != null)
            carAdapter.positions.addAll((List)list);
        carAdapter.notifyDataSetChanged();
        ProfileListBinding binding = activity.binding;
        // The scroll comes after the refresh so the view jumps to the top of the new data instead
        // of keeping the old offset.
        binding.recyclerView.scrollToPosition(0);
        return Unit.INSTANCE;
    }
}
