// Stand-in for Remote Config settings (the defaults; nothing is tuned).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        /**
         * Unlike Firebase's builder, this one offers no fetch-interval or timeout setters.
         */
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
