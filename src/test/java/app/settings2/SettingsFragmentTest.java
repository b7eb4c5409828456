/*
 * Drives the settings tab inside the real main activity. setUp saves a Germany region, skips the
 * notification prompt, switches the bottom navigation to the settings page and finds the
 * SettingsFragment that the tab shows. tap sends an action number to the fragment's view model and
 * then runs the main looper, and each test checks the activity that was started or the state of
 * the binding afterwards. The Google and Facebook sign-ins are fed in through onActivityResult,
 * and tearDown signs out of FirebaseAuth so no test starts already signed in.
 */
package app.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.rental.AppPrefs;

import com.facebook.CallbackManager;
import com.google.firebase.auth.FirebaseAuth;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.ui.about.AboutActivity5;
import com.teldetix.rentalcars.ui.currency.CurrencyActivity5;
import com.teldetix.rentalcars.ui.main.MainActivity5;
import com.teldetix.rentalcars.ui.region.RegionActivity5;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    MainActivity5 activity;
    SettingsFragment fragment;
    ShadowActivity shadow;

    @Before
    public void setUp() throws Exception {
        // The shared stub server has to be running before the activity starts, because the
        // activity may make network calls while it is created.
        server.ApiStubServer.shared();
        // The main activity test's REGION string is the saved region. notif_skip keeps a
        // notification prompt from covering the screen.
        AppPrefs.sharedPref.edit().putString("region_obj", com.teldetix.rentalcars.ui.main.MainActivity5Test.REGION)
                .putBoolean("notif_skip", true).commit();
        activity = Robolectric.buildActivity(MainActivity5.class).setup().get();
        activity.binding.bottomNavigationView.setSelectedItemId(R.id.page_3);
        shadowOf(Looper.getMainLooper()).idle();
        // The settings fragment is found by type among the fragments the activity holds. If the
        // tab never showed it, fragment stays null and every test fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingsFragment) {
                fragment = (SettingsFragment) f;
            }
        }
        shadow = shadowOf(activity);
    }

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * The click is sent to the view model directly, and running the looper afterwards lets the
     * start or the dialog it posts take effect before the asserts.
     */
    void tap(int action) {
        fragment.viewModel.onClick(action);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsRegionAndCurrencyAndOpensTheirScreensAndAbout() {
        assertEquals("Germany", fragment.binding.regionText.getText().toString());
        assertEquals("EUR", fragment.binding.currencyText.getText().toString());
        assertEquals(View.GONE, fragment.binding.logoutView.getVisibility());
        // Actions 1, 2 and 3 open the region picker, the currency picker and About, in that order,
        // as the three checks below show.
        tap(1);
        assertEquals(RegionActivity5.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        tap(2);
        assertEquals(CurrencyActivity5.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        tap(3);
        assertEquals(AboutActivity5.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        AppPrefs.sharedPref.edit().putString("region_obj", com.teldetix.rentalcars.ui.main.MainActivity5Test.REGION.replace("Germany", "France")).commit();
        // onResume reads the saved region again, so writing France into the prefs and resuming is
        // enough to change the label.
        fragment.onResume();
        assertEquals("France", fragment.binding.regionText.getText().toString());
    }

    @Test
    public void rateprivacyContactAndFeatureFireTheirIntents() {
        tap(4);
        assertEquals("market://details?id=com.teldetix.rentalcars", shadow.getNextStartedActivity().getDataString());
        // The privacy link opens as an intent aimed at the Chrome package.
        tap(5);
        Intent tab = shadow.getNextStartedActivity();
        assertEquals("https://privacy.example/policy", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        tap(6);
        Intent mail = shadow.getNextStartedActivity();
        assertEquals("mailto:support@mail.example", mail.getDataString());
        // Contact (6) sends mail with no subject. Feature request (7) sets the subject to the
        // localized request_a_feature text.
        assertNull(mail.getStringExtra(Intent.EXTRA_SUBJECT));
        tap(7);
        assertEquals(activity.getString(R.string.request_a_feature), shadow.getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void googleSignInThroughTheSheetShowsTheProfileAndLogoutClearsIt() {
        // Action 9 opens the sign-in sheet. Clicking its Google card starts an account chooser for
        // a result.
        tap(9);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.cv_gl_login).performClick();
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        // This passes in the chooser's answer and copies back the serverClientId extra that the
        // chooser intent carried, so sign-in continues with the same client id.
        fragment.onActivityResult(104, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ann@mail.example")
                .putExtra("serverClientId", chooser.getStringExtra("serverClientId")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ann@mail.example", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // A successful sign-in restarts the main activity.
        assertEquals(MainActivity5.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        fragment.updateProfile();
        // The name shown is the part of the account name before the @.
        assertEquals("ann", fragment.binding.userNameText.getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.logoutView.getVisibility());

        // Action 8 asks for logout in an AlertDialog, and only its positive button signs out.
        tap(8);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Logout clears every entry in the shared prefs, not just the sign-in keys.
        assertTrue(AppPrefs.sharedPref.getAll().isEmpty());
        assertEquals(activity.getString(R.string.sign_in), fragment.binding.userNameText.getText().toString());
        // After logout the latest dialog is the sign-in sheet again, which the Google card inside
        // it shows.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.cv_gl_login) != null);
    }

    @Test
    public void facebookLoginResultSignsIn() {
        // The Facebook result comes in under the Facebook SDK's login request code and carries an
        // access token extra.
        fragment.onActivityResult(CallbackManager.LOGIN_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-token"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() != null);
        assertEquals(MainActivity5.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
