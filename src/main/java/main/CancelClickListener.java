/*
 * A dialog button handler that only dismisses the dialog and starts no install.
 */
package main;

import android.content.DialogInterface;

/**
 * "Cancel" on the install dialog: the update waits until the next resume.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
