// Stand-in for Firebase RemoteConfigRegistrar: its component is the one local Remote Config stand-in.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;

public class RemoteConfigRegistrar {
    /** The factory of the Remote Config component. */
    public static FirebaseRemoteConfig remoteConfig(ComponentContainer container) {
        // Ignores the container, which Firebase uses to supply the component's dependencies.
        return FirebaseRemoteConfig.getInstance();
    }
}
