package com.teldetix.rentalcars;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (Surefire skips the name): starts the app as Android would, with `mvn -q test -Dtest=StartApp`.
 * Launches the manifest's LAUNCHER activity with the real Application, lets 2 s of the main looper pass,
 * prints the screen it routes to and opens that one too when it is built and declared; every screen
 * reached is saved as target/screenshots/<activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("START: API stand-in at " + server.ApiStubServer.shared().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = show(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(first).getNextStartedActivity();
        System.out.println("START: " + first.getClass().getName() + (first.isFinishing() ? " (finished)" : "")
                + " routes to " + (next == null ? "nothing" : next));
        if (next == null) {
            return;
        }
        try {
            app.getPackageManager().getActivityInfo(next.getComponent(), 0);
            show(next);
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            System.out.println("START: " + next.getComponent().getClassName() + " is not built or not in the manifest yet");
        }
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("START: showing " + cls.getName() + ", screenshot "
                + Screenshots.capture(activity, cls.getSimpleName()).getPath());
        return activity;
    }
}
