/*
 * Copies feature flags from Firebase Remote Config into the app's shared preferences once a fetch
 * task completes. Each value is read as a string and stored under its own preference key, mostly
 * under a different name: for example, HasOffers goes to offers_ads and BookButton goes to Book.
 */
package remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.logging.AppLogger;

import app.rental.AppPrefs;

public final class RemoteConfigFetchListener implements OnCompleteListener {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigFetchListener(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(Task task) {
        // Nothing is written unless the task succeeded, so values stored earlier stay in place.
        if (task.isSuccessful()) {

            // After fetching values from firebase
            String hasHotel = remoteConfig.getString("HasHotel");
            String hasFlight = remoteConfig.getString("HasFlight");
            String hasAds = remoteConfig.getString("HasAds");
            String hasPopAds = remoteConfig.getString("HasPopAds");
            String hasLogin = remoteConfig.getString("HasLogin");
            String hasOffers = remoteConfig.getString("HasOffers");
            String inAppUpdate = remoteConfig.getString("in_app_update");

            // Only the hotel, flight and ads values are logged, all with the same prefix, so the
            // lines can be told apart only by their order.
            AppLogger.log("remoteconfig = ".concat(hasHotel));
            AppLogger.log("remoteconfig = ".concat(hasFlight));
            AppLogger.log("remoteconfig = ".concat(hasAds));

            // Stored as the raw fetched string, with no conversion to a boolean.
            AppPrefs.Prefs.getEditor().putString("HAS_HOTEL", hasHotel);
            AppPrefs.Prefs.getEditor().apply();

            AppPrefs.Prefs.getEditor().putString("HAS_FLIGHT", hasFlight);
            AppPrefs.Prefs.getEditor().apply();

            AppPrefs.Prefs.getEditor().putString("HAS_ADS", hasAds);
            AppPrefs.Prefs.getEditor().apply();

            AppPrefs.Prefs.getEditor().putString("HAS_POP_ADS", hasPopAds);
            AppPrefs.Prefs.getEditor().apply();

            AppPrefs.Prefs.getEditor().putString("HAS_LOGIN", hasLogin);
            AppPrefs.Prefs.getEditor().apply();

            AppPrefs.Prefs.getEditor().putString("offers_ads", hasOffers);
            AppPrefs.Prefs.getEditor().apply();

            AppPrefs.Prefs.getEditor().putString("in_app_update", inAppUpdate);
            AppPrefs.Prefs.getEditor().apply();

            // Read after the other writes rather than with them; the value is stored under the key
            // Book.
            String bookButton = remoteConfig.getString("BookButton");
            AppPrefs.Prefs.getEditor().putString("Book", bookButton);
            AppPrefs.Prefs.getEditor().apply();
        }
    }
}
