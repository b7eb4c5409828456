/*
 * Runnable that holds the main activity and, when run, asks it to send user properties again, but
 * only if the activity has not been destroyed by the time the post runs.
 */
package androidx.appcompat.widget;

import com.teldetix.rentalcars.ui.main.MainActivity5;

/**
 * Runs on the main screen 10 s after it is created: sends the user profile again, now that the
 * app-instance id and the push id have had time to arrive.
 */
public final class DelayedTask implements Runnable {
    public final MainActivity5 activity;
    public final int kind;

    public DelayedTask(MainActivity5 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.isDestroyed()) {
            activity.trackUserProperties();
        }
    }
}
