// Stand-in for a signed-in Google account: its ID token is an unsigned JWT carrying the email and name.
package com.google.android.gms.auth.api.signin;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String email, String audience) {
        String displayName = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        JSONObject claims = new JSONObject();
        try {
            claims.put("email", email).put("name", displayName).put("aud", audience);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        this.idToken = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(), flags) + "."
                + Base64.encodeToString(claims.toString().getBytes(), flags) + ".";
    }

    public String getIdToken() {
        return idToken;
    }
}
