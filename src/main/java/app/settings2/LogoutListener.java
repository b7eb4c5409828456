package app.settings2;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.teldetix.rentalcars.R;

import databinding.FragmentSettingBinding;

import org.json.JSONObject;

import session.SessionManager;

import xb.j_2;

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
        j_2.f(this$0, "this$0");
        dialog.cancel();
        SettingsViewModel viewModel = this$0.viewModel;
        if (viewModel == null) {
            j_2.m("viewModel");
            throw null;
        }
        // An analytics failure is only printed, so it can never stop the logout below.
        try {
            JSONObject properties = new JSONObject();
            viewModel.analytics.j("Clicked Logout", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FirebaseAuth.getInstance().signOut();

        SharedPreferences.Editor editor = SessionManager.editor;
        if (editor == null) {
            j_2.m("editor");
            throw null;
        }
        // clear() only stages removal of every entry in this editor's file. Nothing changes until
        // apply() below, which writes asynchronously.
        editor.clear();

        SharedPreferences.Editor editor2 = SessionManager.editor;
        if (editor2 == null) {
            j_2.m("editor");
            throw null;
        }
        editor2.apply();

        // updateProfile only hides logoutView when nobody is signed in. The name, email and avatar
        // are reset only here.
        FragmentSettingBinding binding = this$0.binding;
        if (binding == null) {
            j_2.m("binding");
            throw null;
        }
        String string = this$0.o(R.string.sign_in);
        TextView textView = binding.userNameText;
        textView.setText(string);

        FragmentSettingBinding binding2 = this$0.binding;
        if (binding2 == null) {
            j_2.m("binding");
            throw null;
        }
        String string2 = this$0.o(R.string.sign_in_for_best_deals);
        TextView textView2 = binding2.userEmailText;
        textView2.setText(string2);

        FragmentSettingBinding binding3 = this$0.binding;
        if (binding3 == null) {
            j_2.m("binding");
            throw null;
        }
        binding3.avatarImage.setImageResource(R.drawable.avatar);

        FragmentSettingBinding binding4 = this$0.binding;
        if (binding4 == null) {
            j_2.m("binding");
            throw null;
        }
        // 8 is View.GONE.
        binding4.logoutView.setVisibility(8);

        this$0.showLoginSheet();
    }
}
