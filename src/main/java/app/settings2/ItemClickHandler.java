package app.settings2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertController;

import com.google.firebase.auth.FirebaseAuth;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.ui.about.AboutActivity5;
import com.teldetix.rentalcars.ui.currency.CurrencyActivity5;
import com.teldetix.rentalcars.ui.region.RegionActivity5;

import jb.o_2;

import org.json.JSONObject;

import app.searchmain.h_2;

import wb.l_2;

import xb.j_2;
import xb.k_2;

/**
 * Runs each settings row action sent through the view model's action value. 0 means nothing
 * pending; 1–9 are the rows handled below.
 */
public final class ItemClickHandler extends k_2 implements l_2 {
    public final SettingsFragment fragment;

    public ItemClickHandler(SettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The value must be an Integer; anything else fails on the cast.
        xb.j_2.e((Integer) obj, "it");
        int action = ((Number) obj).intValue();
        int flagNone = SettingsFragment.FLAG_NONE;

        SettingsFragment this$0 = fragment;

        // 0 means no pending action
        if (action != 0) {
            // The profile card does nothing while a user is signed in
            if (action == 9) {
                FirebaseAuth firebaseAuth = this$0.auth;
                if (firebaseAuth == null) {
                    j_2.m("auth");
                    throw null;
                }
                if (firebaseAuth.getCurrentUser() != null) {
                    return o_2.a;
                }
            }
            switch (action) {
                case 1:

                    SettingsViewModel viewModel = this$0.viewModel;
                    if (viewModel == null) {
                        j_2.m("viewModel");
                        throw null;
                    }
                    try {
                        JSONObject properties = new JSONObject();
                        viewModel.analytics.j("Clicked region", properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(this$0.R(), RegionActivity5.class);
                    this$0.Y(intent);
                    break;
                case 2:
                    SettingsViewModel viewModel2 = this$0.viewModel;
                    if (viewModel2 == null) {
                        j_2.m("viewModel");
                        throw null;
                    }
                    try {
                        JSONObject properties = new JSONObject();
                        viewModel2.analytics.j("Clicked Currency", properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent2 = new Intent(this$0.R(), CurrencyActivity5.class);
                    this$0.Y(intent2);
                    break;
                case 3:

                    Intent intent3 = new Intent(this$0.R(), AboutActivity5.class);
                    this$0.Y(intent3);

                    break;
                case 4:
                    String packageName = this$0.R().getPackageName();
                    xb.j_2.e(packageName, "requireActivity().packageName");
                    try {
                        // Tries the Play Store app first. If no activity handles market:, it falls
                        // back to the web store page.
                        this$0.Y(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException unused) {
                        this$0.Y(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                    break;
                case 5:

                    o.d_2.b_2 builder = new o.d_2.b_2();
                    builder.a.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    o.d_2 customTabsIntent = builder.a();
                    try {
                        // The tab is tied to the Chrome package. If launching throws, the error is
                        // only printed and nothing opens.
                        customTabsIntent.a.setPackage("com.android.chrome");
                        customTabsIntent.a(this$0.S(), Uri.parse("https://privacy.example/policy"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    // SENDTO with a mailto: URI limits the chooser to email apps. When none is
                    // installed, the failure is only printed.
                    Intent intent4 = new Intent("android.intent.action.SENDTO");
                    intent4.setData(Uri.parse("mailto:support@mail.example"));
                    try {
                        this$0.Y(intent4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:

                    Intent intent5 = new Intent("android.intent.action.SENDTO");
                    intent5.setData(Uri.parse("mailto:support@mail.example"));
                    intent5.putExtra(Intent.EXTRA_SUBJECT, this$0.o(R.string.request_a_feature));
                    try {
                        this$0.Y(intent5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 8:

                    androidx.appcompat.app.b_2.a_2 dialogBuilder = new androidx.appcompat.app.b_2.a_2(this$0.S());
                    AlertController.b_2 params = dialogBuilder.a;
                    params.d = params.a.getText(R.string.signout);
                    params.f = params.a.getText(R.string.logout_msg);
                    params.k = true;

                    // Logging out happens only on the dialog's confirm button; the "no" button
                    // gets a separate listener.
                    LogoutListener logoutListener = new LogoutListener(this$0);

                    params.g = params.a.getText(R.string.logout);
                    params.h = logoutListener;

                    h_2 cancelListener = new h_2(1);
                    params.i = params.a.getText(R.string.no);
                    params.j = cancelListener;
                    dialogBuilder.a().show();

                    break;
                case 9:
                    FirebaseAuth firebaseAuth2 = this$0.auth;
                    if (firebaseAuth2 == null) {
                        j_2.m("auth");
                        throw null;
                    }
                    // Sign-in is offered only while no user is signed in.
                    if (firebaseAuth2.getCurrentUser() == null) {
                        this$0.showLoginSheet();
                    }
                    break;
                default:
                    break;
            }

            SettingsViewModel viewModel3 = this$0.viewModel;
            if (viewModel3 == null) {
                j_2.m("viewModel");
                throw null;
            }
            // Resetting to 0 marks the action as handled. Otherwise the last value would be
            // delivered again when an observer re-attaches, repeating the navigation.
            viewModel3.setAction(0);
        }
        return o_2.a;
    }
}
