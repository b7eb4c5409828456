package remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.logging.AppLogger;

import app.rental.AppPrefs;

/**
 * Copies Firebase Remote Config values into AppPrefs when a fetch task completes.
 */
public final class RemoteConfigFetchListener implements SuccessContinuation, OnCompleteListener {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigFetchListener(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(Task task) {
        // Nothing is written unless task.r() is true, so values stored earlier stay in place.
        if (task.r()) {

            // After fetching values from firebase
            String hasHotel = remoteConfig.getString("HasHotel");
            String hasFlight = remoteConfig.getString("HasFlight");
            String hasAds = remoteConfig.getString("HasAds");
            String hasPopAds = remoteConfig.getString("HasPopAds");
            String hasLogin = remoteConfig.getString("HasLogin");
            String hasOffers = remoteConfig.getString("HasOffers");
            String inAppUpdate = remoteConfig.getString("in_app_update");

            // Only three of the fetched values are logged.
            AppLogger.log("remoteconfig = ".concat(hasHotel));
            AppLogger.log("remoteconfig = ".concat(hasFlight));
            AppLogger.log("remoteconfig = ".concat(hasAds));

            AppPrefs.Companion.getEditor().putString("HAS_HOTEL", hasHotel);
            AppPrefs.Companion.getEditor().apply();

            AppPrefs.Companion.getEditor().putString("HAS_FLIGHT", hasFlight);
            AppPrefs.Companion.getEditor().apply();

            AppPrefs.Companion.getEditor().putString("HAS_ADS", hasAds);
            AppPrefs.Companion.getEditor().apply();

            AppPrefs.Companion.getEditor().putString("HAS_POP_ADS", hasPopAds);
            AppPrefs.Companion.getEditor().apply();

            AppPrefs.Companion.getEditor().putString("HAS_LOGIN", hasLogin);
            AppPrefs.Companion.getEditor().apply();

            // The stored key differs from the remote key here (HasOffers becomes offers_ads,
            // BookButton becomes Book), so readers must use the preference key.
            AppPrefs.Companion.getEditor().putString("offers_ads", hasOffers);
            AppPrefs.Companion.getEditor().apply();

            AppPrefs.Companion.getEditor().putString("in_app_update", inAppUpdate);
            AppPrefs.Companion.getEditor().apply();

            String bookButton = remoteConfig.getString("BookButton");
            AppPrefs.Companion.getEditor().putString("Book", bookButton);
            AppPrefs.Companion.getEditor().apply();
        }
    }

    @Override
    public final Task then(Object input) {
        // Only null passes the Void cast; any non-null input throws ClassCastException.
        return FirebaseRemoteConfig.f(remoteConfig, (Void) input);
    }
}
