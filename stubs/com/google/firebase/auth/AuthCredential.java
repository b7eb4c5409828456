// Stand-in for a Firebase Auth credential: a provider and the token it issued.
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONObject;

public class AuthCredential {
    private final String provider;
    private final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    /** A Google ID token carries the user's email and name in its (JWT) payload; other tokens carry no profile. */
    FirebaseUser toUser() throws Exception {
        if (!"google.com".equals(provider)) {
            return new FirebaseUser(null, null);
        }
        // The token is decoded locally with no signature check, where Firebase verifies it on its
        // servers.
        String[] parts = token.split("\\.");
        JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE)));
        return new FirebaseUser(claims.optString("name", null), claims.optString("email", null));
    }
}
