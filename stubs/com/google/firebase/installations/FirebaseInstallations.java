// Stand-in for Firebase Installations: no installation is registered here, so deleting the id removes nothing.
package com.google.firebase.installations;

public class FirebaseInstallations {
    /** The work behind delete(). */
    public Void deleteFirebaseInstallationId() {
        return null;
    }
}
