// Stand-in for OneSignal 4.x push: keeps the device's subscription, its player id and tags in memory; nothing is sent.
package com.onesignal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class OneSignal {
    private static final List<OSSubscriptionObserver> observers = new ArrayList<>();
    static final Map<String, String> tags = new HashMap<>();
    private static OSSubscriptionState state = new OSSubscriptionState(false, null);

    private OneSignal() {
    }

    public static OSDeviceState getDeviceState() {
        return new OSDeviceState(state.getUserId());
    }

    public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
        observers.add(observer);
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    /** Turns push off or on for this device; the first subscription gets a player id. */
    public static void disablePush(boolean disable) {
        OSSubscriptionState from = state;
        // Here a player id appears only on the first disablePush call, while OneSignal assigns one
        // when the device registers.
        String userId = from.getUserId() != null ? from.getUserId() : UUID.randomUUID().toString();
        state = new OSSubscriptionState(!disable, userId);
        if (from.isSubscribed() == state.isSubscribed()) {
            return;
        }
        OSSubscriptionStateChanges changes = new OSSubscriptionStateChanges(from, state);
        for (OSSubscriptionObserver observer : new ArrayList<>(observers)) {
            observer.onOSSubscriptionChanged(changes);
        }
    }
}
