/*
 * Data-binding adapters that load images into ImageViews: carimage loads a car picture and
 * providerimage loads an agency logo. Both read the stored region JSON directly from
 * AppPrefs.sharedPref, so that field must be set first. Both load nothing when no region is
 * stored. Each builds its URL by prefixing the region's full domain name and loads it through
 * ViewExtensionsKt.loadImage.
 */
package app.rental;

import android.content.SharedPreferences;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.teldetix.rentalcars.dataprovider.AgencyModel;
import com.teldetix.rentalcars.dataprovider.CarModel;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import app.json.JsonParser;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.AppLogger;

public final class ImageBindings {
    @BindingAdapter({"carimage"})
    public static final void loadCarImage(ImageView imgView, String str) {
        RegionModel regionModel;
        SharedPreferences sharedPreferences = AppPrefs.sharedPref;
        String regionJson = sharedPreferences.getString("region_obj", "");
        if (regionJson == null) {
            regionJson = "";
        }
        if ("".equals(regionJson)) {
            regionModel = null;
        } else {
            regionModel = (RegionModel) JsonParser.fromJson(regionJson, RegionModel.class);
        }
        if (regionModel != null) {
            String fullDomainName = regionModel.getFullDomainName();
            if (fullDomainName == null) {
                fullDomainName = "";
            }
            // Relative image paths are resolved against the region's domain
            if (str != null ? StringsKt.startsWith(str, "http", false) : false) {
                fullDomainName = str;
            } else {
                fullDomainName = Intrinsics.stringPlus(fullDomainName, str);
            }
            AppLogger.log(Intrinsics.stringPlus("carthumbnail = ", fullDomainName));
            // The URL is logged before this check, so a null str still logs the domain followed by
            // "null" but loads nothing.
            if (str == null || "".equals(str)) {
                return;
            }
            ViewExtensionsKt.loadImage(imgView, fullDomainName);
        }
    }

    @BindingAdapter({"providerimage"})
    public static final void loadProviderImage(ImageView imgView, CarModel car) {
        AgencyModel agency;
        RegionModel regionModel;
        String providerCode;
        // If the car, its agency or the provider code is missing, the empty string becomes the
        // logo lookup key.
        if (car == null || (agency = car.getAgency()) == null || (providerCode = agency.getProviderCode()) == null) {
            providerCode = "";
        }
        SharedPreferences sharedPreferences = AppPrefs.sharedPref;
        String regionJson = sharedPreferences.getString("region_obj", "");
        if (regionJson == null) {
            regionJson = "";
        }
        if ("".equals(regionJson)) {
            regionModel = null;
        } else {
            regionModel = (RegionModel) JsonParser.fromJson(regionJson, RegionModel.class);
        }
        SharedPreferences logoPrefs = AppPrefs.sharedPref;
        // agencylogo_obj holds a JSON object keyed by provider code, and each entry carries a
        // horizontalUrl.
        String storedLogos = logoPrefs.getString("agencylogo_obj", "");
        String logosJson = storedLogos != null ? storedLogos : "";
        JSONObject agencyLogos;
        if ("".equals(logosJson)) {
            agencyLogos = null;
        } else {
            AppLogger.log("getAgencyLogo = ".concat(logosJson));
            try {
                agencyLogos = new JSONObject(logosJson);
            } catch (JSONException e) {
                // Malformed stored logo JSON is rethrown unchecked and leaves the adapter, unlike
                // failures inside the try below, which are only printed.
                throw sneakyThrow(e);
            }
        }
        try {
            String horizontalUrl = null;
            if (agencyLogos != null) {
                // org.json's getJSONObject and getString throw JSONException when the key is
                // missing or has another type. The catch below prints the exception and no image
                // is loaded.
                JSONObject agencyLogo = agencyLogos.getJSONObject(providerCode);
                if (agencyLogo != null) {
                    horizontalUrl = agencyLogo.getString("horizontalUrl");
                }
            }
            if (horizontalUrl == null) {
                horizontalUrl = "";
            }
            if (regionModel != null) {
                String fullDomainName = regionModel.getFullDomainName();
                if (fullDomainName == null) {
                    fullDomainName = "";
                }
                // With no stored logo map, horizontalUrl is empty and the URL is the bare domain,
                // so the domain itself is loaded unless it is empty too.
                String logoUrl = fullDomainName.concat(horizontalUrl);
                AppLogger.log("agencylogo ".concat(logoUrl));
                if ("".equals(logoUrl)) {
                    return;
                }
                ViewExtensionsKt.loadImage(imgView, logoUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the exception is thrown exactly as received. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
