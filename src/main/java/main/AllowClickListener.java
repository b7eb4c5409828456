/*
 * A sheet button handler. It finds the Activity behind the sheet's context, requests the
 * notification permission with kind as the request code, and then dismisses the sheet.
 */
package main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * "Allow" on the notification sheet: asks for the notification permission and closes the sheet.
 */
public final class AllowClickListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final int kind;

    public AllowClickListener(BottomSheetDialog sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = sheet.getContext();
        // The sheet's context may be wrapped, so base contexts are unwrapped until an Activity or
        // a non-wrapper is reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // With no Activity found, no request is made, but the sheet still closes.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.POST_NOTIFICATIONS"}, kind);
        }
        sheet.dismiss();
    }
}
