/*
 * Shows the splash layout, touches Firebase auth, requests the analytics instance id and starts a
 * remote config fetch and activation. None of these results gates navigation. After 2000 ms on the
 * main looper it reads "region_obj" and opens the main screen if a region is stored, or the region
 * picker otherwise, then finishes. Any pending route is removed in onDestroy, so a splash
 * destroyed early starts no next screen.
 */
package com.teldetix.rentalcars.ui.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.RegionModel;
import com.teldetix.rentalcars.ui.main.MainActivity5;
import com.teldetix.rentalcars.ui.region.RegionActivity5;

import app.rental.AppPrefs;
import app.rental.ViewExtensionsKt;

import app.json.JsonParser;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity5 extends AppCompatActivity {
    // Runs the delayed route; what it still holds is dropped when the screen is destroyed.
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        Firebase firebase = Firebase.INSTANCE;
        AuthKt.getAuth(firebase);
        // Get the Analytics instance
        FirebaseAnalytics.getInstance(this).getAppInstanceId().addOnCompleteListener(task -> {
        });

        ViewExtensionsKt.setRegionVal(this);
        // The flag is reset to false on every launch; the fetch callback below only logs and does
        // not set it.
        AppPrefs.sharedPref.edit().putBoolean("remote_config_called", false).apply();

        FirebaseRemoteConfig firebaseRemoteConfig = RemoteConfigKt.getRemoteConfig(firebase);
        // An unmodified builder applies the default remote config settings.
        firebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, task -> {
            Log.v("from_remote_confib", "yes");
        });

        // The route is chosen after a fixed delay, whether or not the remote config fetch has
        // completed.
        handler.postDelayed(() -> {
            String regionCheck = AppPrefs.sharedPref.getString("region_obj", "");
            // This is the same stored-region test that RegionActivity5 uses for back navigation.
            RegionModel region = regionCheck != null && !regionCheck.equals("")
                    ? (RegionModel) JsonParser.fromJson(regionCheck, RegionModel.class)
                    : null;

            Intent intent;
            if (region != null) {
                intent = new Intent(this, MainActivity5.class);
            } else {
                intent = new Intent(this, RegionActivity5.class);
            }

            startActivity(intent);
            // Finishing removes the splash from the back stack, so back from the next screen does
            // not return here.
            finish();
        }, 2000L);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed route.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
