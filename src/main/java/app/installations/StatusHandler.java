/*
 * Callback pair receiving either a persisted installation entry or an exception, each answered
 * with a boolean.
 */
package app.installations;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface StatusHandler {
    boolean handleEntry(PersistedInstallationEntry entry);

    boolean handleException(Exception e);
}
