// Stand-in for the Facebook SDK: there is no Facebook app on this host, so initialising only records the context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    static Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
