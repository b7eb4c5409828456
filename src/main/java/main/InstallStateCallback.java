/*
 * An install-state listener that logs every status change and asks MainActivity5 to show its
 * update dialog only when the status is DOWNLOADED.
 */
package main;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.teldetix.rentalcars.ui.main.MainActivity5;

import app.logging.AppLogger;

/**
 * Follows a flexible update's download and offers the install once it is downloaded.
 */
public final class InstallStateCallback implements InstallStateUpdatedListener {
    public final MainActivity5 activity;

    public InstallStateCallback(MainActivity5 activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        AppLogger.log("Install status = " + state.installStatus());
        // Any other status, such as downloading or failed, is only logged.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateDialog();
        }
    }
}
