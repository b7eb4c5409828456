package app.events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.teldetix.rentalcars.ui.main.MainActivity5;
import com.teldetix.rentalcars.ui.splash.SplashActivity5;
import app.settings2.SettingsFragment;
import app.logging.AppLogger;
import app.rental.AppPrefs;
import h7.i_2;
import h7.j_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback implementation; {@code kind} selects which behaviour a callback runs.
 */
public final class CallbackAdapter implements a5.p.c_2, q5.b_2.a_2, AnalyticsEventLogger, Deferred.DeferredHandler,
        h7.a_2, h7.h_2, e8.g_2.b_2, h7.d_2 {
    /**
     * Selects the behaviour: onComplete special-cases 11 and then(i_2) special-cases 7. Any other
     * value takes the default branch of each.
     */
    public final int kind;
    /**
     * Its type must match what the called method casts it to, or that cast throws
     * ClassCastException.
     */
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object execute() {
        return ((p5.c_2) this.target).d();
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
    public void logEvent(String str, Bundle bundle) {
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.target, str, bundle);
    }

    @Override
    public void onComplete(i_2 task) {
        // Only 11 is special-cased, so every other kind is treated as a remote-config result and
        // needs a FirebaseRemoteConfig target.
        switch (this.kind) {
            case 11:
                // Result of signing in with the Facebook credential
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int i = SettingsFragment.FLAG_NONE;
                AppLogger.log("signInWithCredential:onComplete:" + task.r());
                String str = null;
                // On success the hosting activity is finished before tracking, but the fragment's
                // auth and mixpanel fields are still read afterwards.
                if (task.r()) {
                    settingsFragment.startActivity(new Intent(settingsFragment.requireActivity(), MainActivity5.class));
                    settingsFragment.requireActivity().finish();
                    try {
                        JSONObject userJson = new JSONObject();
                        FirebaseAuth firebaseAuth = settingsFragment.auth;
                        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
                        // With no current user or a null field, the key is left out, since
                        // JSONObject.put with a null value removes the mapping.
                        userJson.put("name", currentUser == null ? null : currentUser.getDisplayName());
                        FirebaseAuth firebaseAuth2 = settingsFragment.auth;
                        FirebaseUser currentUser2 = firebaseAuth2.getCurrentUser();
                        userJson.put("email", currentUser2 == null ? null : currentUser2.getEmail());
                        userJson.put("login_type", "Facebook");
                        settingsFragment.mixpanel.trackEvent("userdata", userJson);
                    } catch (JSONException e) {
                        // rethrow always throws. The outer throw only satisfies the compiler's
                        // flow analysis.
                        throw rethrow(e);
                    }
                    return;
                }
                StringBuilder builder = new StringBuilder("signInWithCredential:");
                Throwable error = task.m();
                // A null error is logged as "signInWithCredential:null", and the toast then gets
                // null text.
                builder.append((Object) (error == null ? null : error.getMessage()));
                AppLogger.log(builder.toString());
                Context requireContext = settingsFragment.requireContext();
                Throwable error2 = task.m();
                if (error2 != null) {
                    str = error2.getMessage();
                }
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(requireContext, str, 0).show();
                return;
            default:
                // Result of fetching the remote config; stores the feature flags in the preferences
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.target;
                int i2 = SplashActivity5.DEFAULT_VALUE;
                // Nothing is stored on failure, so the previous flags and remote_config_called
                // keep their old values.
                if (task.r()) {
                    String string = firebaseRemoteConfig.getString("HasHotel");
                    String string2 = firebaseRemoteConfig.getString("HasFlight");
                    String string3 = firebaseRemoteConfig.getString("HasAds");
                    String string4 = firebaseRemoteConfig.getString("HasPopAds");
                    String string5 = firebaseRemoteConfig.getString("HasLogin");
                    String string6 = firebaseRemoteConfig.getString("HasOffers");
                    String string7 = firebaseRemoteConfig.getString("in_app_update");
                    String string8 = firebaseRemoteConfig.getString("BookButton");
                    // Only the first three flags are logged.
                    AppLogger.log("remoteconfig = ".concat(string));
                    AppLogger.log("remoteconfig = ".concat(string2));
                    AppLogger.log("remoteconfig = ".concat(string3));
                    AppPrefs.Prefs.getEditor().putString("HAS_HOTEL", string);
                    AppPrefs.Prefs.getEditor().apply();
                    AppPrefs.Prefs.getEditor().putString("HAS_FLIGHT", string2);
                    AppPrefs.Prefs.getEditor().apply();
                    AppPrefs.Prefs.getEditor().putString("HAS_ADS", string3);
                    AppPrefs.Prefs.getEditor().apply();
                    AppPrefs.Prefs.getEditor().putString("HAS_POP_ADS", string4);
                    AppPrefs.Prefs.getEditor().apply();
                    AppPrefs.Prefs.getEditor().putString("HAS_LOGIN", string5);
                    AppPrefs.Prefs.getEditor().apply();
                    // Stored keys do not all mirror the remote names: HasOffers is stored as
                    // offers_ads and BookButton as Book.
                    AppPrefs.Prefs.getEditor().putString("offers_ads", string6);
                    AppPrefs.Prefs.getEditor().apply();
                    AppPrefs.Prefs.getEditor().putString("in_app_update", string7);
                    AppPrefs.Prefs.getEditor().apply();
                    AppPrefs.Prefs.getEditor().putString("Book", string8);
                    AppPrefs.Prefs.getEditor().apply();
                    // Written last, so the flag is set only after every value above has been put.
                    AppPrefs.Prefs.getPrefs().edit().putBoolean("remote_config_called", true).apply();
                    return;
                }
                return;
        }
    }

    @Override
    public i_2 then(Object configContainer) {
        return ConfigFetchHandler.d((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) configContainer);
    }

    @Override
    public Object then(i_2 task) {
        switch (this.kind) {
            case 7:
                // Any kind other than 7 expects a j_2 target for Utils.a.
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
            default:
                return Utils.a((j_2) this.target, task);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
