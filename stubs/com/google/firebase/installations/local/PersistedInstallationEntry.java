// Stand-in for Firebase's PersistedInstallationEntry: an installation id and its registration status.
package com.google.firebase.installations.local;

public class PersistedInstallationEntry {
    /**
     * Lacks the library's ATTEMPT_MIGRATION status, so no entry here can ask for migration.
     */
    public enum RegistrationStatus { NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR }

    private final String firebaseInstallationId;
    private final RegistrationStatus status;

    public PersistedInstallationEntry(String firebaseInstallationId, RegistrationStatus status) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.status = status;
    }

    public String getFirebaseInstallationId() {
        return firebaseInstallationId;
    }

    public boolean isUnregistered() {
        return status == RegistrationStatus.UNREGISTERED;
    }

    public boolean isRegistered() {
        return status == RegistrationStatus.REGISTERED;
    }

    public boolean isErrored() {
        return status == RegistrationStatus.REGISTER_ERROR;
    }
}
