/*
 * Starts the app the way the launcher would, then walks through the screens by clicking real views
 * and opening the activities each click starts. start sets the SIM country, shows the launch
 * activity, advances the looper 2 s, and checks that the activity it routed to is in the manifest
 * before showing it. tour then chains the steps: the pick-up picker, the calendar, the results,
 * the car detail, the filter, then the offers and settings tabs and their pickers. Each step
 * records its screenshot and prints ok or its failure, so one broken screen does not stop the
 * rest. The results activity found in one step is shared with the later steps through a
 * one-element array.
 */
package com.teldetix.rentalcars;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ActionClickListener;
import app.calendar.CalendarDayHolder;
import app.fragment.SearchFragment;
import app.rental.AppPrefs;
import app.searchmain.CarListAdapter;
import app.settings2.SettingsFragment;

import com.teldetix.rentalcars.ui.calendar.CalendarActivity5;
import com.teldetix.rentalcars.ui.cardetail.CarDetailActivity5;
import com.teldetix.rentalcars.ui.destination.DestinationActivity5;
import com.teldetix.rentalcars.ui.filter.FilterActivity5;
import com.teldetix.rentalcars.ui.searchmain.SearchMainActivity5;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ApiStubServer;

/**
 * Not a test (Surefire skips the name): starts the app as Android would, with `mvn -q test -Dtest=StartApp`.
 * Launches the manifest's LAUNCHER activity with the real Application, lets 2 s of the main looper pass and
 * opens the screen it routes to (device SIM country: -Dstart.sim, default us; empty for none); from the main screen it then tours every screen a user reaches by clicking
 * the views the app listens to and opening the intents the app starts. Each step prints "START: step: ok" or
 * its failure; every screen reached is saved as target/screenshots/<name>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {
    /**
     * A Runnable that may throw checked exceptions, so step bodies can call open, waitFor and shot
     * directly.
     */
    interface Step {
        void run() throws Exception;
    }

    @Test
    public void start() throws Exception {
        System.out.println("START: API stand-in at " + ApiStubServer.shared().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // A phone with a US SIM: without one the app falls back to its built-in default region (no ads).
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso(System.getProperty("start.sim", "us"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = show(launch);
        shot(first, "01-Splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(first).getNextStartedActivity();
        System.out.println("START: " + first.getClass().getName() + (first.isFinishing() ? " (finished)" : "")
                + " routes to " + (next == null ? "nothing" : next));
        // If the launch activity started nothing within 2 s, there is no screen to tour, and the
        // run ends after printing that.
        if (next == null) {
            return;
        }
        // Showing an activity that is not in the manifest would fail inside Robolectric, so this
        // is checked first and reported.
        try {
            app.getPackageManager().getActivityInfo(next.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println("START: " + next.getComponent().getClassName() + " is not in the manifest");
            return;
        }
        FragmentActivity main = (FragmentActivity) show(next);
        settle();
        step("main Search tab", () -> shot(main, "02-SearchTab"));
        tour(main);
    }

    private void tour(FragmentActivity main) {
        // The 10th of next month is always in the future, and both it and the date three days
        // later fall in a month the calendar can scroll to.
        LocalDate from = LocalDate.now().plusMonths(1).withDayOfMonth(10);
        step("pick-up location picker", () -> {
            click(fragment(main, SearchFragment.class).binding.pickupView);
            DestinationActivity5 picker = (DestinationActivity5) open(main, "03-PickUpPicker");
            picker.binding.srcEditText.setText("Los");
            waitFor("locations for 'Los'", () -> picker.destinationsAdapter.getItemCount() > 0);
            shot(picker, "04-PickUpPickerLos");
            // The first row of the suggestion list is chosen, which sends a result back to the
            // main activity.
            click(picker.binding.desrecycler.getChildAt(0));
            giveBack(main, picker);
            check(AppPrefs.Prefs.getPickUpLocation() != null, "no pick-up location saved");
            shot(main, "05-SearchTabPickedUp");
        });
        step("calendar", () -> {
            click(fragment(main, SearchFragment.class).binding.startDateView);
            CalendarActivity5 calendar = (CalendarActivity5) open(main, "06-Calendar");
            // The target month is scrolled into view first, so its day cells exist as views that
            // tapDay can find.
            calendar.binding.calendarView.scrollToMonth(YearMonth.from(from));
            settle();
            check(tapDay(calendar.binding.calendarView, from), "no cell for " + from);
            check(tapDay(calendar.binding.calendarView, from.plusDays(3)), "no cell for " + from.plusDays(3));
            shot(calendar, "07-CalendarRange");
            click(calendar.binding.confirmButton);
            giveBack(main, calendar);
            shot(main, "08-SearchTabDated");
        });
        // Lambdas can only capture effectively final locals, so the results activity goes into a
        // one-element array that later steps read.
        SearchMainActivity5[] results = new SearchMainActivity5[1];
        step("search -> results", () -> {
            click(fragment(main, SearchFragment.class).binding.bottomCard);
            SearchMainActivity5 list = results[0] = (SearchMainActivity5) open(main, "09-Results");
            waitFor("cars", () -> !list.resultsAdapter.cars.isEmpty());
            settle();
            System.out.println("START: results: " + list.resultsAdapter.cars.size() + " cars, " + list.resultsAdapter.ads.size() + " ads");
            shot(list, "09-Results");
        });
        step("car detail", () -> {
            RecyclerView cars = results[0].binding.recyclerView;
            // The list can hold rows that are not cars, so the loop clicks the first visible
            // CarViewHolder. If there is none, open below fails with "started nothing".
            for (int i = 0; i < cars.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = cars.getChildViewHolder(cars.getChildAt(i));
                if (holder instanceof CarListAdapter.CarViewHolder) {
                    click(((CarListAdapter.CarViewHolder) holder).binding.carLayout);
                    break;
                }
            }
            CarDetailActivity5 detail = (CarDetailActivity5) open(results[0], "10-CarDetail");
            waitFor("deals", () -> !detail.rendaToAdapter.displayList.isEmpty());
            settle();
            shot(detail, "10-CarDetail");
        });
        step("filter", () -> {
            // The subtitle opens the filter screen. Choosing a bag option and finishing sends the
            // filter back to the results.
            click(results[0].binding.subtitleText);
            FilterActivity5 filter = (FilterActivity5) open(results[0], "11-Filter");
            click(filter.binding.plusbag);
            giveBack(results[0], filter);
            settle();
            shot(results[0], "12-ResultsFiltered");
        });
        step("Offers tab", () -> {
            click(main.findViewById(R.id.page_2));
            settle();
            shot(main, "13-OffersTab");
            // The test goes back to the search tab and taps the first trip-type view, then reopens
            // offers to capture how they look after that tap.
            click(main.findViewById(R.id.page_1));
            click(fragment(main, SearchFragment.class).binding.firstTabView);
            click(main.findViewById(R.id.page_2));
            settle();
            shot(main, "13-OffersTabAfterTripTypeTap");
        });
        step("Settings tab", () -> {
            click(main.findViewById(R.id.page_3));
            shot(main, "14-SettingsTab");
        });
        step("region picker", () -> {
            click(fragment(main, SettingsFragment.class).binding.option1Text);
            open(main, "15-Region");
        });
        step("currency picker", () -> {
            click(fragment(main, SettingsFragment.class).binding.option2Text);
            open(main, "16-Currency");
        });
        step("About", () -> {
            click(fragment(main, SettingsFragment.class).binding.option3Text);
            open(main, "17-About");
        });
        // The impression count is read from the shared server, so it covers every ad impression
        // reported during the tour.
        step("impressions", () -> System.out.println("START: the stand-in counted " + ApiStubServer.shared().impressions + " ad impressions"));
    }

    /** Runs one user step; a failure is printed with its root cause and the first app frame, never thrown. */
    private static void step(String name, Step body) {
        try {
            body.run();
            System.out.println("START: " + name + ": ok");
        } catch (Throwable t) {
            // Walks down to the deepest cause and stops if a throwable lists itself as its own
            // cause, so the loop always ends.
            Throwable root = t;
            while (root.getCause() != null && root.getCause() != root) {
                root = root.getCause();
            }
            String where = "";
            for (StackTraceElement e : root.getStackTrace()) {
                // Frames from the platform and the libraries are skipped. Frames from this class
                // are added and the walk goes on, and the first frame from any other app class is
                // added and ends it.
                if (!e.getClassName().matches("(java|javax|jdk|sun|android|androidx|dalvik|libcore|kotlin|kotlinx|org|com\\.google|com\\.android|okhttp3|okio|retrofit2)\\..*")) {
                    where += " at " + e;
                    if (!e.getClassName().startsWith(StartApp.class.getName())) {
                        break;
                    }
                }
            }
            System.out.println("START: " + name + ": FAILED " + root + where);
        }
    }

    private static Activity show(Intent intent) throws Exception {
        // The activity class is loaded by name from the intent's component, and the intent is
        // passed through so the activity sees its extras.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs whatever the activity posted during setup before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("START: showing " + cls.getName());
        return activity;
    }

    /** Opens the activity that `from` started last (as Android would), lets it load, saves its screenshot. */
    private static Activity open(Activity from, String name) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        check(intent != null, from.getClass().getSimpleName() + " started nothing");
        Activity activity = show(intent);
        settle();
        shot(activity, name);
        return activity;
    }

    /** Hands the result the finished child set back to the activity that started it. */
    private static void giveBack(Activity to, Activity child) {
        check(child.isFinishing(), child.getClass().getSimpleName() + " did not finish");
        // Delivers the finished child's result code and data to the parent as the result for the
        // child's starting intent.
        shadowOf(to).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    private static void click(View view) {
        check(view != null, "no view to click");
        // performClick returns false when no click listener is set, which would mean the test
        // clicked a view the app does not listen to.
        check(view.performClick(), "the view has no click listener");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the calendar cell of the date, found through the cell's own click listener. */
    private static boolean tapDay(View view, LocalDate date) {
        // Searches the view tree depth first, matching a cell by the CalendarDayHolder that owns
        // its click listener. Only a day of kind 2 with the same date counts.
        View.OnClickListener listener = shadowOf(view).getOnClickListener();
        if (listener instanceof ActionClickListener && ((ActionClickListener) listener).owner instanceof CalendarDayHolder) {
            CalendarDayHolder holder = (CalendarDayHolder) ((ActionClickListener) listener).owner;
            if (holder.day != null && holder.day.kind == 2 && holder.day.date.equals(date)) {
                click(view);
                return true;
            }
        }
        // The recursion stops at the first match, so only one cell is tapped even if the same date
        // appears more than once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapDay(((ViewGroup) view).getChildAt(i), date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first attached fragment of the requested type and fails the step if there is
     * none.
     */
    private static <T> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    /** Idles the main looper while the stand-in server answers, until done (at most 20 s). */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 100 ms add up to at most 20 s of looper time. The 20 ms sleeps add about 4
        // s of real time for the server to reply.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        check(done.getAsBoolean(), "timed out waiting for " + what);
    }

    /** Lets 2 s of main looper and server replies pass. */
    private static void settle() {
        // Twenty rounds of 100 ms give 2 s of looper time, with short real sleeps between them so
        // replies from other threads can arrive.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again instead of being swallowed, and settle keeps
                // going without throwing.
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void shot(Activity activity, String name) throws Exception {
        // Prints where the screenshot was saved so the run log points to each image.
        System.out.println("START: screenshot " + Screenshots.capture(activity, name).getPath());
    }

    private static void check(boolean ok, String what) {
        // Failures throw AssertionError, which step catches and prints so the tour carries on.
        if (!ok) {
            throw new AssertionError(what);
        }
    }
}
