// Stand-in for the Facebook SDK's CallbackManager: hands activity results to the callback registered for their request code.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's CallbackManager is an interface; here it is a class that exposes its callback map.
 */
public class CallbackManager {
    public static final int LOGIN_REQUEST_CODE = 64206;

    public final Map<Integer, Callback> callbacks = new HashMap<>();

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    public static final class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
