// Stand-in for OneSignal's OSDeviceState: the player id of this device, null before it subscribes.
package com.onesignal;

/**
 * Holds only the player id, while OneSignal's also reports subscription state and push token.
 */
public class OSDeviceState {
    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
