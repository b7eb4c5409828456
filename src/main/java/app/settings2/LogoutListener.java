package app.settings2;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.teldetix.rentalcars.R;

import app.binding.AccountBinding;

import org.json.JSONObject;

import app.rental.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the confirm button of the logout dialog. It signs out, clears the session and resets the
 * header to its signed-out look, then offers sign-in again.
 */
public final class LogoutListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public LogoutListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int flagNone = SettingsFragment.FLAG_NONE;
        SettingsFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        dialog.cancel();
        SettingsViewModel viewModel = this$0.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // An analytics failure is only printed, so it can never stop the logout below.
        try {
            JSONObject properties = new JSONObject();
            viewModel.analytics.track("Clicked Logout", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FirebaseAuth.getInstance().signOut();

        SharedPreferences.Editor editor = AppPrefs.editor;
        if (editor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        // clear() only stages removal of every entry in this editor's file. Nothing changes until
        // apply() below, which writes asynchronously.
        editor.clear();

        SharedPreferences.Editor editor2 = AppPrefs.editor;
        if (editor2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        editor2.apply();

        // updateProfile only hides logoutView when nobody is signed in. The name, email and avatar
        // are reset only here.
        AccountBinding binding = this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String string = this$0.getString(R.string.sign_in);
        TextView textView = binding.userNameText;
        textView.setText(string);

        AccountBinding binding2 = this$0.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String string2 = this$0.getString(R.string.sign_in_for_best_deals);
        TextView textView2 = binding2.userEmailText;
        textView2.setText(string2);

        AccountBinding binding3 = this$0.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.avatarImage.setImageResource(R.drawable.avatar);

        AccountBinding binding4 = this$0.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 8 is View.GONE.
        binding4.logoutView.setVisibility(8);

        this$0.showLoginSheet();
    }
}
