/*
 * Contract for turning a settings JSON object into Crashlytics SettingsData, given a time
 * provider; malformed input surfaces as JSONException.
 */
package app.settings;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;
import com.google.firebase.crashlytics.internal.settings.model.SettingsData;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {
  SettingsData parseSettings(CurrentTimeProvider currentTimeProvider, JSONObject settingsJson) throws JSONException;
}
