// Stand-in for OneSignal's OSSubscriptionState: whether the device is subscribed, and its player id.
package com.onesignal;

/**
 * Has no push token or push-disabled getters, unlike OneSignal's.
 */
public class OSSubscriptionState {
    private final boolean subscribed;
    private final String userId;

    OSSubscriptionState(boolean subscribed, String userId) {
        this.subscribed = subscribed;
        this.userId = userId;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public String getUserId() {
        return userId;
    }
}
