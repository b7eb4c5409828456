/*
 * Runs when the install referrer connection is set up. On an OK response it reads the referrer and
 * ends the connection, then logs the code with whatever was read. Unless isUDCCall is already set,
 * it parses the referrer's parameters, stores the source letter and hands the ids to getUDResult.
 */
package main;

import android.net.Uri;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.teldetix.rentalcars.ui.main.MainActivity5;

import app.logging.AppLogger;
import app.rental.AppPrefs;

/**
 * Reads the install referrer once, stores where the install came from in "organic" (o, f or a)
 * and sends the user data with the campaign ids it carries. Without a referrer the install is
 * organic.
 */
public final class ReferrerCallback implements InstallReferrerStateListener {
    public final MainActivity5 activity;

    public ReferrerCallback(MainActivity5 activity) {
        this.activity = activity;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        String referrer = "";
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                referrer = activity.installReferrerClient.getInstallReferrer().getInstallReferrer();
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.installReferrerClient.endConnection();
        }
        AppLogger.log("referrer = " + responseCode + " " + referrer);
        // After getUDResult's upload, isUDCCall is true, so later callbacks still log but neither
        // overwrite organic nor send again.
        if (AppPrefs.sharedPref.getBoolean("isUDCCall", false)) {
            return;
        }
        // The "?" prefix turns the raw referrer into a query string Uri can parse; a failed or
        // non-OK read leaves it empty, so every parameter comes back as "".
        Uri query = Uri.parse("?" + (referrer == null ? "" : referrer));
        String aid = param(query, "aid");
        String cid = param(query, "cid");
        String adgid = param(query, "adgid");
        String fbclid = param(query, "fbclid");
        // fbclid outranks the campaign ids: "aid=7&fbclid=x" gives f, "cid=c9" gives a, and an
        // empty referrer gives o.
        String source = !fbclid.isEmpty() ? "f" : (!aid.isEmpty() || !cid.isEmpty() ? "a" : "o");
        AppPrefs.editor.putString("organic", source).apply();
        activity.viewModel.getUDResult(aid, cid, adgid, fbclid);
    }

    private static String param(Uri query, String name) {
        String value = query.getQueryParameter(name);
        return value == null ? "" : value;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        AppLogger.log("referrer service disconnected");
    }
}
