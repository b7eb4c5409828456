/*
 * Handles the confirm button of the sign-out dialog that ItemClickHandler builds. It closes the
 * dialog, records the click, signs out of Firebase and wipes the app preferences. It then puts the
 * fragment's profile card back to its signed-out look and opens the login sheet.
 */
package app.settings2;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.teldetix.rentalcars.R;

import app.binding.AccountBinding;

import org.json.JSONObject;

import app.rental.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public LogoutListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        dialog.cancel();
        SettingsViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        try {
            JSONObject properties = new JSONObject();
            viewModel.analytics.track("Clicked Logout", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sign-out happens before the login sheet is shown, so a sign-in from that sheet starts
        // from no current user.
        FirebaseAuth.getInstance().signOut();

        SharedPreferences.Editor editor = AppPrefs.editor;
        if (editor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        // clear removes every key in the app preferences, not only account data, so the stored
        // region_obj that onResume reads is gone as well. apply writes the change asynchronously.
        editor.clear();
        editor.apply();

        AccountBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // These views are reset by hand because updateProfile, with no user signed in, only hides
        // logoutView and would leave the old name, email and photo on screen.
        String signIn = fragment.getString(R.string.sign_in);
        TextView nameText = binding.userNameText;
        nameText.setText(signIn);

        String signInHint = fragment.getString(R.string.sign_in_for_best_deals);
        TextView emailText = binding.userEmailText;
        emailText.setText(signInHint);

        binding.avatarImage.setImageResource(R.drawable.avatar);

        binding.logoutView.setVisibility(View.GONE);

        fragment.showLoginSheet();
    }
}
