// Stand-in for Crashlytics' SettingsData: the parsed settings, with the time they expire.
package com.google.firebase.crashlytics.internal.settings.model;

public class SettingsData {
    public final long expiresAtMillis;

    public SettingsData(long expiresAtMillis) {
        this.expiresAtMillis = expiresAtMillis;
    }
}
