/*
 * A dialog button handler. It tells the activity's update manager to complete a downloaded update,
 * skips that step when the manager is null, and always dismisses the dialog.
 */
package dialog;

import android.content.DialogInterface;

import com.teldetix.rentalcars.ui.main.MainActivity5;

/**
 * "Install" on the install dialog: installs the downloaded update (the app restarts).
 */
public final class InstallClickListener implements DialogInterface.OnClickListener {
    public final MainActivity5 activity;
    public final int kind;

    public InstallClickListener(MainActivity5 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.appUpdateManager != null) {
            activity.appUpdateManager.completeUpdate();
        }
        dialog.dismiss();
    }
}
