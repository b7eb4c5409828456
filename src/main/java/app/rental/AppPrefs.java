/*
 * Keeps the app-wide SharedPreferences, its editor and a Context in public static fields, and
 * Prefs reads and writes single stored values through them. Nothing here assigns those fields, so
 * they must be set before any Prefs call. String getters return the empty string in place of null.
 * Object values are stored as Gson JSON and read back through JsonParser, and an empty stored
 * string means no value.
 */
package app.rental;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.teldetix.rentalcars.dataprovider.LocationListModel;
import com.teldetix.rentalcars.dataprovider.RegionModel;
import com.teldetix.rentalcars.dataprovider.SelectedDateModel;

import java.util.List;

import app.json.JsonParser;

public final class AppPrefs {
    public static SharedPreferences.Editor editor;
    /**
     * The Context lives in a static field for the whole process, so the lint warning about leaking
     * it is suppressed.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static Context context;
    public static SharedPreferences sharedPref;

    public static final class Prefs {

        public static SharedPreferences getPrefs() {
            return AppPrefs.sharedPref;
        }

        public static SharedPreferences.Editor getEditor() {
            return AppPrefs.editor;
        }

        public static String getUserId() {
            String string = getPrefs().getString("USER_ID", "");
            // A null from getString is mapped to the empty string, so callers of these getters
            // never receive null.
            return string == null ? "" : string;
        }

        public static String getAdsLabel() {
            String string = getPrefs().getString("adslabel", "");
            return string == null ? "" : string;
        }

        public static String getSessionId() {
            String string = getPrefs().getString("session_id", "");
            return string == null ? "" : string;
        }

        /**
         * getEditor returns the same shared editor on both calls, so apply commits the put made
         * just before it. apply updates memory at once and writes to disk in the background.
         */
        public static void setSessionIdAds(String value) {
            getEditor().putString("session_id_ads", value);
            getEditor().apply();
        }

        public static void setSessionTime(long value) {
            getEditor().putLong("session_time", value);
            getEditor().apply();
        }

        public static String getSessionIdAds() {
            String string = getPrefs().getString("session_id_ads", "");
            return string == null ? "" : string;
        }

        /**
         * Returns null when nothing is stored under date_model. Otherwise the stored JSON is
         * parsed into a SelectedDateModel.
         */
        public static SelectedDateModel getDateModel() {
            String string = getPrefs().getString("date_model", "");
            if (string == null) {
                string = "";
            }
            if ("".equals(string)) {
                return null;
            }
            return (SelectedDateModel) JsonParser.fromJson(string, SelectedDateModel.class);
        }

        public static RegionModel getRegion() {
            String string = getPrefs().getString("region_obj", "");
            if (string == null) {
                string = "";
            }
            if ("".equals(string)) {
                return null;
            }
            return (RegionModel) JsonParser.fromJson(string, RegionModel.class);
        }

        /**
         * A null location is stored as the empty string, which getPickUpLocation reads back as
         * null, so passing null clears the saved pick-up location.
         */
        public static void setPickUpLocation(LocationListModel value) {
            String json;
            if (value != null) {
                Gson gson = new Gson();
                json = gson.toJson(value);
            } else {
                json = "";
            }
            getEditor().putString("pick_up_loc", json);
            getEditor().apply();
        }

        public static LocationListModel getPickUpLocation() {
            String string = getPrefs().getString("pick_up_loc", "");
            if (string == null) {
                string = "";
            }
            if ("".equals(string)) {
                return null;
            }
            return (LocationListModel) JsonParser.fromJson(string, LocationListModel.class);
        }

        /**
         * Uses the same encoding as setPickUpLocation under its own key, so null clears the
         * drop-off location.
         */
        public static void setDropOffLocation(LocationListModel value) {
            String json;
            if (value != null) {
                Gson gson = new Gson();
                json = gson.toJson(value);
            } else {
                json = "";
            }
            getEditor().putString("drop_off_loc", json);
            getEditor().apply();
        }

        public static LocationListModel getDropOffLocation() {
            String string = getPrefs().getString("drop_off_loc", "");
            if (string == null) {
                string = "";
            }
            if ("".equals(string)) {
                return null;
            }
            return (LocationListModel) JsonParser.fromJson(string, LocationListModel.class);
        }

        /**
         * Takes the first supported language of the stored region. For example, a list of de then
         * en gives de.
         */
        public static String getLanguage() {
            List<String> supportedLanguages;
            String language;
            RegionModel region = getRegion();
            // A null region, an empty or null language list or a null first entry falls back to
            // "en".
            return (region == null || (supportedLanguages = region.getSupportedLanguages()) == null || supportedLanguages.isEmpty() || (language = supportedLanguages.get(0)) == null) ? "en" : language;
        }

        /**
         * Like the other string getters, this returns the empty string when no instance id has
         * been saved.
         */
        public static String getInstanceId() {
            String string = getPrefs().getString("instance_id", "");
            return string == null ? "" : string;
        }
    }
}
