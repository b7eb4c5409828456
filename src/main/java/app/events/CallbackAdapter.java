/*
 * Drives bottom-bar selections and Firebase task results through one adapter, where kind picks the
 * behaviour and target is cast to the object that behaviour needs: MainActivity5 for navigation,
 * SettingsFragment for sign-in, FirebaseRemoteConfig otherwise. A successful sign-in opens
 * MainActivity5, finishes the current activity and sends a userdata event to the fragment's
 * mixpanel; a failed one logs and toasts the exception message. A successful config fetch copies
 * eight strings into AppPrefs, then sets remote_config_called.
 */
package app.events;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.ui.main.MainActivity5;
import app.settings2.SettingsFragment;
import app.logging.AppLogger;
import app.rental.AppPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback implementation; {@code kind} selects which behaviour a callback runs.
 */
public final class CallbackAdapter implements OnCompleteListener, NavigationBarView.OnItemSelectedListener {
    /**
     * Selects the behaviour: 10 is the main screen's bottom bar; onComplete special-cases 9 (Google)
     * and 11 (Facebook). Any other value takes the default branch.
     */
    public final int kind;
    /**
     * Cast to MainActivity5, SettingsFragment or FirebaseRemoteConfig only when a callback runs,
     * so a target that does not match kind fails there with ClassCastException.
     */
    public final Object target;

    /**
     * Neither argument is checked here; a wrong pairing shows up only when a callback fires.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The bottom bar's items select the pages in order: search, offers, settings.
        MainActivity5 activity = (MainActivity5) this.target;
        int id = item.getItemId();
        // page_1 gives 0 and page_2 gives 1; every other id, not just the settings item, falls
        // through to 2.
        int page = id == R.id.page_1 ? 0 : (id == R.id.page_2 ? 1 : 2);
        // false switches the page without the smooth-scroll animation.
        activity.binding.viewPager.setCurrentItem(page, false);
        // Returning true makes the bar show the tapped item as selected.
        return true;
    }

    @Override
    public void onComplete(Task task) {
        // Only 9 and 11 are special-cased, so every other kind is treated as a remote-config
        // result and needs a FirebaseRemoteConfig target.
        switch (this.kind) {
            case 9:
            case 11:
                // Result of signing in with the Google (9) or Facebook (11) credential
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                AppLogger.log("signInWithCredential:onComplete:" + task.isSuccessful());
                // Stays null when the failed task carries no exception, and is then passed to the
                // toast as is.
                String message = null;
                if (task.isSuccessful()) {
                    // The main screen is launched before finish(), and the fragment's auth and
                    // mixpanel are still read afterwards in the same call.
                    settingsFragment.startActivity(new Intent(settingsFragment.requireActivity(), MainActivity5.class));
                    settingsFragment.requireActivity().finish();
                    try {
                        JSONObject userJson = new JSONObject();
                        FirebaseAuth firebaseAuth = settingsFragment.auth;
                        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
                        // Each user lookup is null-guarded, so with no signed-in user a null value
                        // is put, which leaves that key out of the JSON instead of throwing.
                        userJson.put("name", currentUser == null ? null : currentUser.getDisplayName());
                        FirebaseAuth firebaseAuth2 = settingsFragment.auth;
                        FirebaseUser currentUser2 = firebaseAuth2.getCurrentUser();
                        userJson.put("email", currentUser2 == null ? null : currentUser2.getEmail());
                        // Only kinds 9 and 11 reach this case, so anything but 9 is reported as
                        // Facebook.
                        userJson.put("login_type", this.kind == 9 ? "Google" : "Facebook");
                        settingsFragment.mixpanel.track("userdata", userJson);
                    } catch (JSONException e) {
                        // JSONException is checked; rethrow passes the same exception on without
                        // wrapping it or needing a throws clause.
                        throw rethrow(e);
                    }
                    return;
                }
                StringBuilder builder = new StringBuilder("signInWithCredential:");
                Throwable error = task.getException();
                // With no exception, the log line ends in the text null.
                builder.append(error == null ? null : error.getMessage());
                AppLogger.log(builder.toString());
                Context context = settingsFragment.requireContext();
                Throwable failure = task.getException();
                if (failure != null) {
                    message = failure.getMessage();
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return;
            default:
                // Result of fetching the remote config; stores the feature flags in the preferences
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.target;
                // A failed fetch returns without writing, so earlier flags and the
                // remote_config_called marker keep their old values.
                if (task.isSuccessful()) {
                    String hasHotel = firebaseRemoteConfig.getString("HasHotel");
                    String hasFlight = firebaseRemoteConfig.getString("HasFlight");
                    String hasAds = firebaseRemoteConfig.getString("HasAds");
                    String hasPopAds = firebaseRemoteConfig.getString("HasPopAds");
                    String hasLogin = firebaseRemoteConfig.getString("HasLogin");
                    String hasOffers = firebaseRemoteConfig.getString("HasOffers");
                    String inAppUpdate = firebaseRemoteConfig.getString("in_app_update");
                    String bookButton = firebaseRemoteConfig.getString("BookButton");
                    // Only the first three flags are logged.
                    AppLogger.log("remoteconfig = ".concat(hasHotel));
                    AppLogger.log("remoteconfig = ".concat(hasFlight));
                    AppLogger.log("remoteconfig = ".concat(hasAds));
                    // Two keys are renamed on the way in: HasOffers is stored as offers_ads and
                    // BookButton as Book, so readers must use the stored names.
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
                    AppPrefs.Prefs.getEditor().putString("Book", bookButton);
                    AppPrefs.Prefs.getEditor().apply();
                    // Written last and through getPrefs().edit() rather than getEditor(), so it is
                    // set only after all eight values have been put.
                    AppPrefs.Prefs.getPrefs().edit().putBoolean("remote_config_called", true).apply();
                    return;
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged;
        // the RuntimeException return type lets callers write throw rethrow(e) so the compiler
        // treats that branch as ending.
        throw (T) thrown;
    }
}
