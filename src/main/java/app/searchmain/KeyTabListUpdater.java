/*
 * Callback that loads a new list of key tabs into the activity's tab adapter and selects the first
 * tab.
 */
package app.searchmain;

import com.teldetix.rentalcars.dataprovider.KeyTabModel;
import com.teldetix.rentalcars.ui.searchmain.SearchMainActivity5;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeyTabListUpdater extends Lambda implements Function1 {
    public final SearchMainActivity5 activity;
    public KeyTabListUpdater(SearchMainActivity5 activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public Object invoke(Object list) {
        KeyTabAdapter keyTabAdapter = activity.keyTabAdapter;
        // The selection is reset before the redraw so the first tab is highlighted in the new
        // list; an old index could point past its end.
        keyTabAdapter.selectedPosition = 0;
        keyTabAdapter.items.clear();
        if (list != null)
            keyTabAdapter.items.addAll((List)list);
        keyTabAdapter.notifyDataSetChanged();
        boolean dataEmpty = false;
        // For a null or empty list no tab is selected and onKeyTabSelected is not called.
        if (list == null || ((List)list).isEmpty()) {
            dataEmpty = true;
        }
        // select the first tab by default
        if (!dataEmpty) activity.onKeyTabSelected((KeyTabModel) ((List)list).get(0));
        return Unit.INSTANCE;
    }
}
