// Stand-in for Firebase's Kotlin entry object (Firebase.INSTANCE); the services hang off it as extensions.
package com.google.firebase.ktx;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
