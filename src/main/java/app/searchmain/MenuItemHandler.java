/*
 * Callback for toolbar actions on the search screen, taking the action id as an Integer. Back
 * calls onBackPressed. Filters opens FilterActivity5 through the activity's result launcher,
 * passing the current filter. Share builds a text from the saved region's domain and the last
 * search id and offers it through a chooser.
 */
package app.searchmain;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.rental.AppPrefs;
import app.json.JsonParser;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.RegionModel;
import com.teldetix.rentalcars.ui.filter.FilterActivity5;
import com.teldetix.rentalcars.ui.searchmain.SearchMainActivity5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Handles toolbar item ids. Any id other than 1, 3 or 5 falls through and does nothing.
 */
public final class MenuItemHandler extends Lambda implements Function1 {
    public final SearchMainActivity5 activity;
    public MenuItemHandler(SearchMainActivity5 activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public Object invoke(Object o) {
        // A null id fails at the null check before it is unboxed.
        Integer item = (Integer)o;
        Intrinsics.checkNotNullExpressionValue(item, "it");
        int action = item.intValue();
        SearchMainActivity5 activity = this.activity;
        // 1: back, 3: open filters, 5: share
        if (action != 1) {
            if (action != 3) {
                if (action == 5) {
                    SearchMainViewModel vm = activity.viewModel;
                    String lastSearchId = vm.lastSearchId;
                    // Sharing needs a search id; without one, the share_link string is shown as a
                    // short toast instead.
                    if (lastSearchId != null) {
                        // Tracking is wrapped so that a failure in the "Clicked share" event is
                        // only logged and the share still goes ahead.
                        try {
                            JSONObject data = new JSONObject();
                            vm.mixpanel.track("Clicked share", data);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        String regionStr = "";

                        SharedPreferences pref = AppPrefs.sharedPref;
                        // The saved region is stored as JSON under region_obj. A missing or empty
                        // value leaves the region null, and the shared text then has no domain
                        // prefix.
                        String jsonStr = pref.getString("region_obj", "");
                        jsonStr = jsonStr != null ? jsonStr : "";
                        RegionModel region = null;
                        if (jsonStr.equals("")) {
                            region = null;
                        } else {
                            region = (RegionModel) JsonParser.fromJson(jsonStr, RegionModel.class);
                        }
                        if (region != null) {
                            regionStr = region.getFullDomainName();
                            regionStr = regionStr != null ? regionStr : "";
                        }
                        // The domain and id are joined with no separator: with domain D and id 42
                        // the text is D42, so any separator must come from getFullDomainName.
                        String shareStr = regionStr + lastSearchId;
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", shareStr);
                        intent.setType("text/plain");
                        // A null chooser title lets the system use its default heading.
                        activity.startActivity(Intent.createChooser(intent, null));
                    }
                    else {
                        String message = activity.getString(R.string.share_link);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.share_link)");

                        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);

                        toast.show();
                    }
                }
            }
            else {
                Intent filterIntent = new Intent(activity, FilterActivity5.class);
                SearchMainViewModel vm = activity.viewModel;
                // The filter travels as the filterData extra, and the result comes back through
                // resultLauncher's callback rather than here.
                filterIntent.putExtra("filterData", vm.filterModel);
                activity.resultLauncher.launch(filterIntent);
            }
        }
        else {
            activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
