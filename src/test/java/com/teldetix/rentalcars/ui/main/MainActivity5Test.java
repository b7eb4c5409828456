/*
 * Starts MainActivity5 under Robolectric with a saved region and the notification sheet skipped,
 * then checks navigation and start-up side effects one test at a time. Start-up is shown to copy
 * remote config flags into preferences, store the analytics instance id, upload user data once,
 * offer a notification sheet when notifications are off, and identify the user in analytics. The
 * flexible update flow runs through checkForUpdate with whatever appUpdateManager holds. Results
 * are read from AppPrefs.sharedPref, the ApiStubServer, Robolectric shadows and the Play Core
 * fake.
 */
package com.teldetix.rentalcars.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.analytics.AnalyticsClient;
import app.rental.AppPrefs;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;
import com.teldetix.rentalcars.R;

import java.time.Duration;

import org.junit.Before;
import server.ApiStubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity5Test {
    /**
     * This JSON is stored under "region_obj" before each test, so every start sees a saved region.
     */
    public static final String REGION = "{\"countryName\":\"Germany\",\"userCountryCode\":\"DE\",\"countryCode\":\"de\","
            + "\"fullDomainName\":\"https://www.kayak.de/\",\"currencyCode\":\"EUR\",\"supportedLanguages\":[\"de\"]}";

    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        ApiStubServer.shared();
        prefs = AppPrefs.sharedPref;
        // commit writes synchronously, so these values are in place before the activity reads
        // them. notif_skip keeps the notification sheet away except in the test that removes it.
        prefs.edit().putString("region_obj", REGION).putBoolean("notif_skip", true).commit();
    }

    /**
     * setup() takes a new activity through create, start, resume and visible. Idling the looper
     * then runs the work it posted during start-up, so every caller gets a settled screen.
     */
    MainActivity5 start() {
        MainActivity5 activity = Robolectric.buildActivity(MainActivity5.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tabsSwitchAndBackReturnsToSearch() {
        MainActivity5 activity = start();
        // page_3 maps to pager index 2 and page_2 to index 1.
        activity.binding.bottomNavigationView.setSelectedItemId(R.id.page_3);
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        activity.binding.bottomNavigationView.setSelectedItemId(R.id.page_2);
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        // Back from another tab returns to index 0 without finishing; only a second back at index
        // 0 finishes.
        activity.onBackPressed();
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offersTabFollowsTheOffersFlag() {
        // Menu item 1 is the offers tab. It is visible by default and hidden when "offers_ads"
        // holds the string "false"; a new activity is started to read the changed flag.
        assertTrue(start().binding.bottomNavigationView.getMenu().getItem(1).isVisible());
        prefs.edit().putString("offers_ads", "false").commit();
        assertFalse(start().binding.bottomNavigationView.getMenu().getItem(1).isVisible());
    }

    @Test
    public void remoteConfigFlagsAreCopiedToPreferences() throws Exception {
        java.io.File file = java.io.File.createTempFile("remote", ".properties");
        java.nio.file.Files.writeString(file.toPath(), "HasOffers=false\nHasAds=true\nin_app_update=false\nBookButton=no\n");
        // Start-up reads remote values from the properties file named by this system property.
        // Clearing it in finally keeps the file away from later tests even if start fails.
        System.setProperty("remoteconfig.file", file.getPath());
        try {
            start();
        } finally {
            System.clearProperty("remoteconfig.file");
        }
        // Each remote key lands under its own preference key, as a string: HasOffers in
        // offers_ads, HasAds in HAS_ADS, in_app_update under the same name, BookButton in Book.
        assertEquals("false", prefs.getString("offers_ads", null));
        assertEquals("true", prefs.getString("HAS_ADS", null));
        assertEquals("false", prefs.getString("in_app_update", null));
        assertEquals("no", prefs.getString("Book", null));
    }

    @Test
    public void availableUpdateStartsTheFlexibleFlowAndDownloadedOneOffersInstall() {
        MainActivity5 activity = start();
        FakeAppUpdateManager fake = new FakeAppUpdateManager(activity);
        // The fake is swapped in after start, so only the explicit checkForUpdate below goes
        // through it.
        activity.appUpdateManager = fake;
        fake.setUpdateAvailable(2);
        activity.checkForUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        // The fake's confirmation dialog is how the started flexible flow shows.
        assertTrue(fake.isConfirmationDialogVisible());
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        // After the fake walks the download to completion, the activity must show an AlertDialog
        // offering install.
        fake.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void userDataIsUploadedOnceAsOrganic() throws Exception {
        ApiStubServer server = ApiStubServer.shared();
        // The server is shared, so uploads from earlier starts are counted first and only the
        // difference is checked.
        int before = server.userData.size();
        start();
        // Polls up to 50 × 100 ms, about 5 s, for isUDCCall, idling the looper each round so
        // callbacks from the background upload can run.
        for (int i = 0; i < 50 && !prefs.getBoolean("isUDCCall", false); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(prefs.getBoolean("isUDCCall", false));
        // A second start must not upload again: after a 500 ms wait the count has risen by exactly
        // one.
        start();
        Thread.sleep(500);
        assertEquals(before + 1, server.userData.size());
        assertEquals("organic", server.userData.get(before).get("source").getAsString());
        assertEquals("o", prefs.getString("organic", null));
    }

    @Test
    public void appInstanceIdIsStored() {
        start();
        // Ruling out the missing-value default first makes the next assert compare a real id with
        // the stored one.
        assertNotEquals("", prefs.getString("instance_id", ""));
        assertEquals(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getAppInstanceId().getResult(), prefs.getString("instance_id", ""));
    }

    @Test
    public void notificationSheetSkipIsRemembered() {
        prefs.edit().remove("notif_skip").commit();
        Context context = RuntimeEnvironment.getApplication();
        // With notif_skip gone and notifications turned off in the shadow NotificationManager,
        // start-up shows the bottom sheet.
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity5 activity = start();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.cv_allow).performClick();
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The sheet returns on the next start; closing it with iv_close stores notif_skip and
        // dismisses it.
        activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        assertTrue(prefs.getBoolean("notif_skip", false));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void subscribingAndTheDelayedTaskIdentifyTheUser() {
        start();
        AnalyticsClient analytics = AnalyticsClient.getInstance(RuntimeEnvironment.getApplication());
        OneSignal.disablePush(true);
        prefs.edit().putString("USER_ID", "u42").commit();
        // Toggling disablePush off and back on drives the subscription path. Right after it, the
        // distinct id already equals the USER_ID saved in between.
        OneSignal.disablePush(false);
        assertEquals("u42", analytics.getDistinctId());
        prefs.edit().putString("USER_ID", "u43").commit();
        // The later USER_ID is picked up only by a delayed task: not yet after 9 s of looper time,
        // but after one more second, so its delay is over 9 and at most 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("u42", analytics.getDistinctId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("u43", analytics.getDistinctId());
    }
}
