/*
 * Turns an integer action code from the settings view model into an effect on the owning
 * SettingsFragment. The effects are opening the region, currency or about screens, the store
 * listing, a custom tab, email drafts, a sign-out dialog or the login sheet. ValueObserver calls
 * invoke with each new value. Every nonzero code except 9 with a signed-in user runs its branch
 * and then sets the LiveData back to 0. That 0 comes back through invoke and is ignored. The view
 * model and auth are read from the fragment, so onCreateView must have set them before any value
 * arrives.
 */
package app.settings2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;


import com.google.firebase.auth.FirebaseAuth;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.ui.about.AboutActivity5;
import com.teldetix.rentalcars.ui.currency.CurrencyActivity5;
import com.teldetix.rentalcars.ui.region.RegionActivity5;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import app.searchmain.DialogDismissListener;

/**
 * Lambda is given arity 1. The fragment is the only state, and its fields are read fresh on each
 * call, so any reassignment made after construction is seen.
 */
public final class ItemClickHandler extends Lambda implements Function1 {
    public final SettingsFragment fragment;

    public ItemClickHandler(SettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The value is cast to Integer before the null check. A non-Integer value therefore fails
        // with ClassCastException, and a null one fails the check with a NullPointerException.
        Intrinsics.checkNotNullExpressionValue((Integer) obj, "it");
        int action = ((Number) obj).intValue();

        // 0 means no pending action
        if (action != 0) {
            // The profile card does nothing while a user is signed in
            if (action == 9) {
                FirebaseAuth firebaseAuth = fragment.auth;
                if (firebaseAuth == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached. The same pattern guards each late-set field read
                    // below.
                    Intrinsics.throwUninitializedPropertyAccessException("auth");
                    throw null;
                }
                if (firebaseAuth.getCurrentUser() != null) {
                    // Returning here skips the setAction(0) at the end, so the value 9 stays in
                    // the LiveData.
                    return Unit.INSTANCE;
                }
            }
            switch (action) {
                case 1:

                    SettingsViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        JSONObject properties = new JSONObject();
                        // A tracking failure is only printed, so the region screen still opens.
                        viewModel.analytics.track("Clicked region", properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // when the action arrives.
                    Intent regionIntent = new Intent(fragment.requireActivity(), RegionActivity5.class);
                    fragment.startActivity(regionIntent);
                    break;
                case 2:
                    SettingsViewModel currencyViewModel = fragment.viewModel;
                    if (currencyViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        JSONObject properties = new JSONObject();
                        currencyViewModel.analytics.track("Clicked Currency", properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent currencyIntent = new Intent(fragment.requireActivity(), CurrencyActivity5.class);
                    fragment.startActivity(currencyIntent);
                    break;
                case 3:

                    Intent aboutIntent = new Intent(fragment.requireActivity(), AboutActivity5.class);
                    fragment.startActivity(aboutIntent);

                    break;
                case 4:
                    String packageName = fragment.requireActivity().getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "requireActivity().packageName");
                    try {
                        // An installed store app handles the market: scheme. When none exists,
                        // startActivity throws ActivityNotFoundException and the catch opens the
                        // same listing over https instead.
                        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException unused) {
                        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                    break;
                case 5:

                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setShowTitle(true);
                    CustomTabsIntent customTabsIntent = builder.build();
                    try {
                        // Pins the custom tab to a single browser package. If that package is not
                        // installed, launchUrl throws, the catch prints the error and no page
                        // opens.
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(fragment.requireContext(), Uri.parse("https://privacy.example/policy"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    // SENDTO with a mailto: URI offers only apps that handle email. If none is
                    // installed, the exception is printed and nothing else happens.
                    Intent supportIntent = new Intent("android.intent.action.SENDTO");
                    supportIntent.setData(Uri.parse("mailto:support@mail.example"));
                    try {
                        fragment.startActivity(supportIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:

                    Intent featureIntent = new Intent("android.intent.action.SENDTO");
                    featureIntent.setData(Uri.parse("mailto:support@mail.example"));
                    // Same draft as case 6, plus a subject line taken from the request_a_feature
                    // string resource.
                    featureIntent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.request_a_feature));
                    try {
                        fragment.startActivity(featureIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 8:

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.requireContext());
                    dialogBuilder.setTitle(R.string.signout);
                    dialogBuilder.setMessage(R.string.logout_msg);
                    dialogBuilder.setCancelable(true);

                    // Confirming the dialog runs LogoutListener, which signs the user out and
                    // resets the profile card.
                    LogoutListener logoutListener = new LogoutListener(fragment);

                    dialogBuilder.setPositiveButton(R.string.logout, logoutListener);

                    DialogDismissListener cancelListener = new DialogDismissListener(1);
                    dialogBuilder.setNegativeButton(R.string.no, cancelListener);
                    dialogBuilder.create().show();

                    break;
                case 9:
                    FirebaseAuth firebaseAuth = fragment.auth;
                    if (firebaseAuth == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("auth");
                        throw null;
                    }
                    // Shows the login sheet only when no user is signed in.
                    if (firebaseAuth.getCurrentUser() == null) {
                        fragment.showLoginSheet();
                    }
                    break;
                default:
                    break;
            }

            SettingsViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // LiveData keeps its last value and redelivers it to a new observer, for example when
            // the view is recreated, so resetting to 0 keeps the action from running twice.
            // setValue dispatches the 0 straight back into invoke, where the guard at the top
            // ignores it.
            viewModel.setAction(0);
        }
        return Unit.INSTANCE;
    }
}
