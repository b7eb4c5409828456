// Stand-in for Firebase Remote Config: fetchAndActivate reads the values from a local properties file
// (system property remoteconfig.file, default stubs/remote_config.properties); a missing key reads as "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are ignored, so fetch intervals and timeouts have no effect, unlike in the
        // library.
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        Properties fetched = new Properties();
        try (Reader reader = new FileReader(System.getProperty("remoteconfig.file", "stubs/remote_config.properties"))) {
            fetched.load(reader);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        boolean changed = !fetched.equals(active);
        active = fetched;
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }

    /** The work behind reset(): forgets the activated values. */
    public Void clearActivated() {
        active = new Properties();
        return null;
    }
}
