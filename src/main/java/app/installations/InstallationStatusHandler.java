/*
 * Completes a Firebase installation id task once a persisted entry is unregistered, registered or
 * errored, returning true. Any other state returns false and leaves the task pending. Exceptions
 * are never handled.
 */
package app.installations;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class InstallationStatusHandler implements StatusHandler {
    public final TaskCompletionSource<String> callback;

    public InstallationStatusHandler(TaskCompletionSource<String> callback) {
        this.callback = callback;
    }

    @Override
    public boolean handleEntry(PersistedInstallationEntry entry) {
        if (entry.isUnregistered() || entry.isRegistered() || entry.isErrored()) {
            this.callback.trySetResult(entry.getFirebaseInstallationId());
            return true;
        }
        return false;
    }

    @Override
    public boolean handleException(Exception exception) {
        return false;
    }
}
