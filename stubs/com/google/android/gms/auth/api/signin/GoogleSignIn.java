// Stand-in for Google Sign-In (play-services-auth): the account chosen on the device becomes the signed-in
// account, with an unsigned ID token (a JWT carrying its email and name) for the server client id.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        try {
            JSONObject claims = new JSONObject().put("email", email).put("name", name).put("aud", data.getStringExtra("serverClientId"));
            int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
            // Unlike a real Google ID token, this one is unsigned: its header sets alg to none and
            // its signature part is empty.
            String idToken = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(), flags) + "."
                    + Base64.encodeToString(claims.toString().getBytes(), flags) + ".";
            return Tasks.forResult(GoogleSignInAccount.zaa(email, idToken, email, name, null, null, null, System.currentTimeMillis() / 1000 + 3600, email, new HashSet<>()));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
