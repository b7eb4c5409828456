/*
 * Success callback for a task that yields a String. A non-null result is written to shared
 * preferences under "instance_id", replacing any earlier value; a null result leaves the old value
 * in place.
 */
package callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import app.rental.AppPrefs;

/**
 * Stores the Firebase app-instance id as "instance_id" once it arrives.
 */
public final class AppInstanceIdListener implements OnSuccessListener<String> {
    public final int kind;

    public AppInstanceIdListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(String instanceId) {
        if (instanceId != null) {
            // apply saves the value in the background.
            AppPrefs.editor.putString("instance_id", instanceId).apply();
        }
    }
}
