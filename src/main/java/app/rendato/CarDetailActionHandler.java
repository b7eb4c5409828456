/*
 * Turns integer codes from the car detail screen into actions on the activity: going back,
 * sharing, or showing one of three stored display indexes. For sharing, it records a tracking
 * event and then builds the share text from the region JSON saved in app preferences. The passed
 * value must be a non-null Integer.
 */
package app.rendato;

import android.content.Intent;
import android.content.SharedPreferences;

import app.json.JsonParser;
import app.rental.AppPrefs;

import com.teldetix.rentalcars.dataprovider.CarModel;
import com.teldetix.rentalcars.dataprovider.RegionModel;
import com.teldetix.rentalcars.ui.cardetail.CarDetailActivity5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class CarDetailActionHandler extends Lambda implements Function1 {
    public final CarDetailActivity5 activity;

    public CarDetailActionHandler(CarDetailActivity5 activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Integer integer = (Integer) value;
        // A null value throws here before any action runs.
        Intrinsics.checkNotNullExpressionValue(integer, "it");
        int action = integer;
        CarDetailActivity5 activity = this.activity;
        // 1 = back, 2 = share, 4..6 = switch the shown tab
        if (action != 1) {
            if (action != 2) {
                if (action != 4) {
                    if (action != 5) {
                        if (action != 6) {
                            // Codes outside the handled set, including 3, have no effect.
                            activity.getClass();
                        } else {
                            // The index is read from the activity's field when the click happens,
                            // not when the handler is created.
                            activity.showDisplayItems(activity.navigationIndex);
                        }
                    } else {
                        activity.showDisplayItems(activity.noOffersIndex);
                    }
                } else {
                    activity.showDisplayItems(activity.payNowIndex);
                }
            } else {
                CarDetailViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Tracking errors are printed and ignored, so the share sheet still opens.
                try {
                    JSONObject properties = new JSONObject();
                    viewModel.mixpanel.track("Clicked share", properties);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                SharedPreferences sharedPref = AppPrefs.sharedPref;
                // The preferences must be initialised before a share. Otherwise this throws and no
                // chooser appears.
                if (sharedPref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                String domain = "";
                String regionJson = sharedPref.getString("region_obj", "");
                if (regionJson == null) {
                    regionJson = "";
                }
                RegionModel region;
                // An empty stored string means no region is saved, which leaves the domain empty.
                // Otherwise the JSON is parsed into a RegionModel.
                if (Intrinsics.areEqual(regionJson, "")) {
                    region = null;
                } else {
                    region = (RegionModel) JsonParser.fromJson(regionJson, RegionModel.class);
                }
                if (region != null) {
                    String fullDomainName = region.getFullDomainName();
                    if (fullDomainName != null) {
                        domain = fullDomainName;
                    }
                }
                // The shared text is the region's full domain name followed by the car's share
                // URL, or the domain alone without a car model.
                StringBuilder builder = new StringBuilder().append(domain);
                CarModel carModel = activity.carModel;
                intent.putExtra("android.intent.extra.TEXT",
                        builder.append(carModel != null ? carModel.getShareURL() : "").toString());
                intent.setType("text/plain");
                // createChooser wraps the send intent in the system picker. The null argument
                // means the chooser has no custom title.
                activity.startActivity(Intent.createChooser(intent, null));
            }
        } else {
            activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
