/*
 * Dialog button listener that cancels the dialog whatever button was pressed.
 */
package app.searchmain;

import android.content.DialogInterface;

import app.settings2.SettingsFragment;

import com.teldetix.rentalcars.ui.searchmain.SearchMainActivity5;

public final class DialogDismissListener implements DialogInterface.OnClickListener{
    public final int kind;
    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both kinds cancel the dialog; they differ only in which static constant is read first.
        switch (kind) {
            case 0:
                int requestCode = SearchMainActivity5.REQUEST_CODE;
                dialog.cancel();
                break;
            default:
                int flagNone = SettingsFragment.FLAG_NONE;
                dialog.cancel();
                break;
        }
    }
}
