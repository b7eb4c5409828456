/*
 * Hosts the main screen. onCreate binds the layout, builds the view model and fills a pager that
 * cannot be swiped with three fragments, which are driven by a bottom navigation bar. It then
 * starts side jobs gated by shared-preference flags. In-app updates share one AppUpdateManager:
 * checkForUpdate registers the install-state listener and may launch a flexible flow with request
 * code 1, onActivityResult retries after a failure, onResume offers installation once a download
 * is done, and onDestroy unregisters the listener. Profile properties are pushed when the device
 * becomes push-subscribed, and on Android 13 and later a notification prompt may be shown.
 */
package com.teldetix.rentalcars.ui.main;

import dialog.InstallClickListener;

import app.analytics.AnalyticsClient;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.DelayedTask;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import app.binding.MainTabsBinding;
import app.calendar.ActionClickListener;
import app.events.CallbackAdapter;
import app.fragment.SearchFragment;
import main.AllowClickListener;
import androidx.appcompat.app.AppCompatActivity;
import main.CancelClickListener;
import main.InstallStateCallback;
import main.MainPagerAdapter;
import app.main.MainViewModel;
import main.MainViewModelFactory;
import main.ReferrerCallback;
import main.SuccessCallback;
import main.UpdateResultCallback;
import app.offers.OffersFragment;
import app.rental.AppPrefs;
import app.settings2.SettingsFragment;

import callbacks.AppInstanceIdListener;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.onesignal.OSDeviceState;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.logging.AppLogger;

import org.json.JSONObject;

import remoteconfig.RemoteConfigFetchListener;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;

/**
 * Receives OneSignal subscription changes once onCreate registers this activity with
 * addSubscriptionObserver.
 */
public final class MainActivity5 extends AppCompatActivity implements OSSubscriptionObserver {
    /**
     * Assigned in onCreate. Every read checks it for null and throws an uninitialized-property
     * exception, so any use before onCreate fails.
     */
    public MainTabsBinding binding;
    public MainPagerAdapter pagerAdapterFragment;

    public InstallReferrerClient installReferrerClient;
    public final AnalyticsClient mixpanel;

    /**
     * Created in onCreate and null until then. checkForUpdate, onResume and onDestroy each skip
     * their work while it is null.
     */
    public AppUpdateManager appUpdateManager;

    /**
     * Built once in the constructor, so the object that checkForUpdate registers is the same one
     * that onDestroy unregisters.
     */
    public final InstallStateCallback installStateListener;

    public MainViewModel viewModel;

    /**
     * AppPrefs.context must be set before this activity is built. If it is not, the Kotlin
     * helper throws and the null assignment after it never runs.
     */
    public MainActivity5() {
        Context context = AppPrefs.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            context = null;
        }
        AnalyticsClient instance = AnalyticsClient.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(SessionManag\u2026ildConfig.MIXPANEL_TOKEN)");
        this.mixpanel = instance;
        this.installStateListener = new InstallStateCallback(this);
    }

    public final void checkForUpdate() {
        // The field is read and null-checked twice. Before onCreate creates the manager, nothing
        // is registered and no update info is requested.
        AppUpdateManager listenerManager = appUpdateManager;
        if (listenerManager != null) {
            listenerManager.registerListener(installStateListener);
        }
        AppUpdateManager infoManager = appUpdateManager;
        Task<AppUpdateInfo> appUpdateInfo = infoManager != null ? infoManager.getAppUpdateInfo() : null;

        AppLogger.log("Checking for updates");
        if (appUpdateInfo != null) {
            // Runs when the update info arrives asynchronously. The flow starts only when an
            // update exists and the flexible type, which downloads in the background, is allowed.
            appUpdateInfo.addOnSuccessListener(new SuccessCallback(new Function1<AppUpdateInfo, Unit>() {
                @Override
                public Unit invoke(AppUpdateInfo info) {
                    // 2 means an update is available for this app
                    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        AppLogger.log("Update available");
                        AppUpdateManager manager = appUpdateManager;
                        try {
                            if (manager != null) {
                                // onActivityResult matches request code 1 to recognise the outcome
                                // of this flow.
                                manager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, MainActivity5.this, 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppLogger.log("No Update available");
                    }
                    return Unit.INSTANCE;
                }
            }, 1));
        }
    }

    /**
     * Called from onResume once a flexible download has finished. Install and Cancel are handled
     * by the two listener objects.
     */
    public final void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Install Now");
        builder.setMessage("A new version of the app is available. Do you want to Install now?");
        builder.setPositiveButton("Install", new InstallClickListener(this, 1));
        builder.setNegativeButton("Cancel", new CancelClickListener());
        builder.create().show();
    }

    public final void trackUserProperties() {
        // Without OneSignal device state the id falls back to an empty string instead of null.
        OSDeviceState deviceState = OneSignal.getDeviceState();
        String userId = deviceState != null ? deviceState.getUserId() : null;
        if (userId == null) {
            userId = "";
        }
        MainViewModel mainViewModel = this.viewModel;
        MixpanelAPI.People people = null;
        if (mainViewModel == null) {
            // viewModel is only set in onCreate, so calling this method earlier throws here.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            mainViewModel = null;
        }
        // Uses the view model's analytics client, not the activity's own mixpanel field.
        AnalyticsClient analytics = mainViewModel.mixpanel;
        // A single catch covers every step, so a JSON or analytics error skips the remaining steps
        // and is only printed.
        try {
            analytics.identify(AppPrefs.Prefs.getUserId());
            people = analytics.getPeople();
            // The event identity and the people profile both receive the same stored user id.
            people.identify(AppPrefs.Prefs.getUserId());
            RegionModel region = AppPrefs.Prefs.getRegion();
            String instanceId = AppPrefs.Prefs.getInstanceId();
            // Without a saved region no properties are sent, although the identify calls above
            // have already run.
            if (region != null) {
                JSONObject properties = new JSONObject();
                properties.put("Language", AppPrefs.Prefs.getLanguage());
                properties.put("Currency", region.getCurrencyCode());
                properties.put("Build",  "ANDROID");
                properties.put("instance-id", instanceId);
                properties.put("Uid", AppPrefs.Prefs.getUserId());
                // Android's JSONObject.put removes a key when the value is null, so gps_adid,
                // adjustid and adid are absent from the object passed to people.set.
                properties.put("gps_adid", (Object) null);
                properties.put("adjustid", (Object) null);
                properties.put("Onesignalid", userId);
                properties.put("adid", (Object) null);
                people.set(properties);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A failed update starts the update check again; any other result is ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // when result is success
                AppLogger.log("Result Ok");
            } else if (resultCode != RESULT_CANCELED) {
                // When result is failed
                if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                    // checkForUpdate registers the listener again, requests fresh update info and
                    // may restart the flexible flow with the same request code.
                    checkForUpdate();
                    AppLogger.log("Update Failure");
                }
            } else {
                // result cancelled
                AppLogger.log("Result Cancelled");
            }
        }
    }

    @Override
    public final void onBackPressed() {
        MainTabsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        // Page 0 is the first tab, where back leaves the activity as usual. From any other page,
        // back selects the page_1 navigation item instead.
        if (currentBinding.viewPager.getCurrentItem() == 0) {
            super.onBackPressed();
            return;
        }
        MainTabsBinding navigationBinding = this.binding;
        if (navigationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            navigationBinding = null;
        }
        navigationBinding.bottomNavigationView.setSelectedItemId(R.id.page_1);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.bgcolor));
        FirebaseAnalytics.getInstance(this).getAppInstanceId().addOnSuccessListener(new AppInstanceIdListener(19));
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_main);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.layout.activity_main)");
        // The binding generated for activity_main is cast to MainTabsBinding. Every later step
        // reaches the pager and the bottom bar through this binding.
        this.binding = (MainTabsBinding) contentView;
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        MainViewModelFactory factory = new MainViewModelFactory(application);
        // Scoped to this activity, the provider returns the same MainViewModel across
        // configuration changes and uses the factory only when none exists yet.
        MainViewModel mainViewModel = new ViewModelProvider(this, factory).get(MainViewModel.class);
        this.viewModel = mainViewModel;
        MainTabsBinding refreshBinding = this.binding;
        if (refreshBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshBinding = null;
        }
        refreshBinding.refreshBindings();
        MainTabsBinding ownerBinding = this.binding;
        if (ownerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ownerBinding = null;
        }
        // With a lifecycle owner set, LiveData bound in the layout updates views only while this
        // activity is active.
        ownerBinding.setLifecycleOwner(this);
        Firebase firebase = Firebase.INSTANCE;
        AuthKt.getAuth(firebase);
        // The order sets the page indexes: search is 0, the page onBackPressed treats as home,
        // offers is 1 and settings is 2.
        ArrayList fragments = new ArrayList();
        fragments.add(new SearchFragment());
        fragments.add(new OffersFragment());
        fragments.add(new SettingsFragment());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(supportFragmentManager, lifecycle);
        this.pagerAdapterFragment = mainPagerAdapter;
        MainTabsBinding adapterBinding = this.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            adapterBinding = null;
        }
        adapterBinding.viewPager.setAdapter(mainPagerAdapter);
        MainTabsBinding inputBinding = this.binding;
        if (inputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inputBinding = null;
        }
        // Swiping is off, so pages change only through the bottom navigation listener.
        inputBinding.viewPager.setUserInputEnabled(false);
        MainTabsBinding limitBinding = this.binding;
        if (limitBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            limitBinding = null;
        }
        // With three pages, a limit of two keeps every page's fragment alive whichever page is
        // shown.
        limitBinding.viewPager.setOffscreenPageLimit(2);
        MainPagerAdapter fragmentsAdapter = this.pagerAdapterFragment;
        if (fragmentsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapterFragment");
            fragmentsAdapter = null;
        }
        // The fragment list is handed to the adapter after the adapter is attached to the pager,
        // and refreshFragments is then called on it.
        fragmentsAdapter.fragments = fragments;
        fragmentsAdapter.refreshFragments();
        MainTabsBinding tintBinding = this.binding;
        if (tintBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tintBinding = null;
        }
        // A null tint list makes the bottom bar draw icons in their own colours instead of tinting
        // them.
        tintBinding.bottomNavigationView.setItemIconTintList(null);
        MainTabsBinding selectionBinding = this.binding;
        if (selectionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            selectionBinding = null;
        }
        selectionBinding.bottomNavigationView.setOnItemSelectedListener(new CallbackAdapter(this, 10));
        SharedPreferences offersPrefs = AppPrefs.sharedPref;
        if (offersPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            offersPrefs = null;
        }
        String offersAds = offersPrefs.getString("offers_ads", "true");
        // A missing or null offers_ads value counts as "true". Any other stored string, such as
        // "false", hides menu item 1.
        if (Intrinsics.areEqual(offersAds == null ? "true" : offersAds, "true")) {
            MainTabsBinding shownMenuBinding = this.binding;
            if (shownMenuBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                shownMenuBinding = null;
            }
            MenuItem item = shownMenuBinding.bottomNavigationView.getMenu().getItem(1);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(index)");
            item.setVisible(true);
        } else {
            MainTabsBinding hiddenMenuBinding = this.binding;
            if (hiddenMenuBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                hiddenMenuBinding = null;
            }
            MenuItem hiddenItem = hiddenMenuBinding.bottomNavigationView.getMenu().getItem(1);
            Intrinsics.checkNotNullExpressionValue(hiddenItem, "getItem(index)");
            hiddenItem.setVisible(false);
        }
        MainViewModel observedViewModel = this.viewModel;
        if (observedViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            observedViewModel = null;
        }
        // LiveData delivers udResult values only while this activity is at least started, passing
        // each one to UpdateResultCallback through LiveDataObserver.
        observedViewModel.udResult.observe(this, new LiveDataObserver(new UpdateResultCallback(this)));

        // The manager must exist before checkForUpdate runs, because that method does nothing
        // while the field is null.
        this.appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        SharedPreferences sharedPreferences = AppPrefs.sharedPref;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            sharedPreferences = null;
        }
        String string = sharedPreferences.getString("in_app_update", "true");
        if (string == null) {
            string = "true";
        }
        // Update checks default to on. Only a stored value other than "true" turns them off.
        if (Intrinsics.areEqual(string, "true")) {
            checkForUpdate();
        }
        OneSignal.addSubscriptionObserver(this);
        // Posts DelayedTask to the main thread to run 10000 ms, about ten seconds, after this
        // point in onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 12), 10000L);
        InstallReferrerClient client = InstallReferrerClient.newBuilder(this).build();
        Intrinsics.checkNotNullExpressionValue(client, "newBuilder(this).build()");
        this.installReferrerClient = client;
        // The client is kept in a field, and the connection result arrives asynchronously in
        // ReferrerCallback.
        client.startConnection(new ReferrerCallback(this));
        SharedPreferences configPrefs = AppPrefs.sharedPref;
        if (configPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            configPrefs = null;
        }
        boolean remoteConfigCalled = configPrefs.getBoolean("remote_config_called", false);
        // Remote config is fetched and activated only while remote_config_called is false, which
        // is its default. The completion listener is bound to this activity's lifecycle.
        if (!remoteConfigCalled) {
            FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(firebase);
            // Settings from an empty builder, which are the defaults, are applied before the
            // fetch.
            remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
            remoteConfig.fetchAndActivate().addOnCompleteListener(this, new RemoteConfigFetchListener(remoteConfig));
        }
        // API level 33 is Android 13, the first version where posting notifications needs a
        // runtime permission.
        if (Build.VERSION.SDK_INT >= 33) {
            SharedPreferences notificationPrefs = AppPrefs.sharedPref;
            if (notificationPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                notificationPrefs = null;
            }
            // The sheet appears only when notif_skip has not been set and notifications are
            // currently disabled for the app.
            if (!notificationPrefs.getBoolean("notif_skip", false) && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
                bottomSheetDialog.setContentView(R.layout.bottom_sheet_notification);
                // Back presses and outside taps cannot dismiss the sheet, so the allow card and
                // the close icon are the only ways to act on it.
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.setCanceledOnTouchOutside(false);
                bottomSheetDialog.show();
                MaterialCardView cvAllow = (MaterialCardView) bottomSheetDialog.findViewById(R.id.cv_allow);
                AppCompatImageView ivClose = (AppCompatImageView) bottomSheetDialog.findViewById(R.id.iv_close);
                // findViewById on the dialog can return null, so each listener is attached only
                // when its view exists.
                if (cvAllow != null) {
                    cvAllow.setOnClickListener(new AllowClickListener(bottomSheetDialog, 0));
                }
                if (ivClose != null) {
                    ivClose.setOnClickListener(new ActionClickListener(2, bottomSheetDialog, this));
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUpdateManager manager = this.appUpdateManager;
        if (manager != null) {
            // Removes the same listener instance that checkForUpdate registered, so install-state
            // updates stop reaching this destroyed activity.
            manager.unregisterListener(this.installStateListener);
        }
    }

    @Override
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
        Intrinsics.checkNotNullParameter(stateChanges, "stateChanges");
        // Properties are sent only on a change from unsubscribed to subscribed, not on any other
        // subscription change.
        if (!stateChanges.getFrom().isSubscribed() && stateChanges.getTo().isSubscribed()) {
            trackUserProperties();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so a flexible download that finished while the app was in the
        // background still leads to the install dialog.
        AppUpdateManager manager = this.appUpdateManager;
        if (manager != null) {
            Task<AppUpdateInfo> appUpdateInfo = manager.getAppUpdateInfo();
            if (appUpdateInfo != null) {
                appUpdateInfo.addOnSuccessListener(new SuccessCallback(new Function1<AppUpdateInfo, Unit>() {
                    @Override
                    public Unit invoke(AppUpdateInfo info) {
                        // 11 means the update has been downloaded
                        if (info.installStatus() == InstallStatus.DOWNLOADED) {
                            showUpdateDialog();
                        }
                        return Unit.INSTANCE;
                    }
                }, 0));
            }
        }
    }
}
