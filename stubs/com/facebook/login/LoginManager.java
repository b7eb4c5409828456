// Stand-in for Facebook's LoginManager: a login result (an access token extra) reaches the registered callback.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

public final class LoginManager {
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.callbacks.put(CallbackManager.LOGIN_REQUEST_CODE, (resultCode, data) -> {
            // Unlike the SDK, which reads a login-client result from the intent, the token here
            // comes from a plain access_token string extra.
            String token = data == null ? null : data.getStringExtra("access_token");
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (token == null) {
                callback.onError(new FacebookException("No access token in the login result"));
            } else {
                callback.onSuccess(new LoginResult(new AccessToken(token)));
            }
            return true;
        });
    }
}
