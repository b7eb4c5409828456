/*
 * Drives CalendarActivity5 by tapping day cells in the month after today, then checks what confirm
 * and back leave in AppPrefs. open builds the activity, scrolls the calendar to the month of
 * tenth, and idles the main looper so the cells exist. tap searches the view tree for the cell
 * whose holder carries the wanted date. The first test also builds a SearchViewModel to check that
 * the saved date model comes back as formatted times. The second test removes date_model first, so
 * the null check after back means something.
 */
package com.teldetix.rentalcars.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.AnalyticsClient;
import app.calendar.ActionClickListener;
import app.calendar.CalendarDayHolder;
import app.rental.AppPrefs;
import app.rental.TabPosEmitter;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.SelectedDateModel;
import com.teldetix.rentalcars.ui.search.SearchViewModel;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivity5Test {
    /**
     * The tenth of next month is always in the future, and tenth plus four, the fourteenth, always
     * falls in the same month.
     */
    private final LocalDate tenth = LocalDate.now().plusMonths(1).withDayOfMonth(10);

    /**
     * Advances the main looper clock by 100 ms, so UI work posted after a click or scroll runs
     * before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private CalendarActivity5 open() {
        CalendarActivity5 activity = Robolectric.buildActivity(CalendarActivity5.class).setup().get();
        activity.binding.calendarView.scrollToMonth(YearMonth.from(tenth));
        idle();
        return activity;
    }

    /** Taps the shown-month cell of the date, found through the cell's own click listener. */
    private static boolean tap(View view, LocalDate date) {
        View.OnClickListener listener = shadowOf(view).getOnClickListener();
        // A view counts as a cell only when its click listener is an ActionClickListener owned by
        // a CalendarDayHolder.
        if (listener instanceof ActionClickListener && ((ActionClickListener) listener).owner instanceof CalendarDayHolder) {
            CalendarDayHolder holder = (CalendarDayHolder) ((ActionClickListener) listener).owner;
            // Cells of another kind that carry the same date are passed over.
            if (holder.day != null && holder.day.kind == 2 && holder.day.date.equals(date)) {
                view.performClick();
                idle();
                return true;
            }
        }
        // The search is depth-first: the first matching descendant is clicked and the walk stops.
        // false means no cell in the tree had the date.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), date)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void pickRangeAndTimesThenConfirm() {
        Application app = RuntimeEnvironment.getApplication();
        SearchViewModel search = new SearchViewModel(app, AnalyticsClient.getInstance(app), new TabPosEmitter());
        CalendarActivity5 activity = open();
        // Today's hours up to the next one are disabled: the first enabled pick-up time is selected.
        boolean today = LocalDate.now().equals(activity.startDate);
        // For example, when opened today at 14:xx, position 16 is expected. Any other start date
        // expects position 0.
        assertEquals(today ? LocalTime.now().getHour() + 2 : 0, activity.binding.secondSpinner.getSelectedItemPosition());
        View calendar = activity.binding.calendarView;
        // Tapping the later date first and then an earlier one exercises the restart rule checked
        // next.
        assertTrue(tap(calendar, tenth.plusDays(4)));
        assertTrue(tap(calendar, tenth));
        // A tap before the start restarts the range; the next later tap ends it.
        assertEquals(tenth, activity.startDate);
        assertNull(activity.endDate);
        assertTrue(tap(calendar, tenth.plusDays(4)));
        assertEquals(tenth.plusDays(4), activity.endDate);
        // Positions are hours: pick-up spinner 10 saves "10am" and drop-off spinner 17 saves
        // "5pm".
        activity.binding.secondSpinner.setSelection(10);
        activity.binding.firstSpinner.setSelection(17);
        activity.binding.confirmButton.performClick();
        idle();
        // Confirm must set result code 104 and finish, having saved the date model checked below.
        assertEquals(104, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals(new SelectedDateModel(tenth.toString(), tenth.plusDays(4).toString(), "10am", "5pm"), AppPrefs.Prefs.getDateModel());
        search.refreshLocations();
        // The same hours come back in 12-hour form, 10 as "10:00 AM" and 17 as "05:00 PM".
        assertEquals("10:00 AM", search.startTimeText.get());
        assertEquals("05:00 PM", search.endTimeText.get());
    }

    @Test
    public void sameDayTwiceAlertsAndBackSavesNothing() {
        AppPrefs.editor.remove("date_model").commit();
        CalendarActivity5 activity = open();
        assertTrue(tap(activity.binding.calendarView, tenth));
        // A second tap on the same day; confirm then shows dropalert and the screen stays open.
        assertTrue(tap(activity.binding.calendarView, tenth));
        activity.binding.confirmButton.performClick();
        idle();
        assertEquals(activity.getString(R.string.dropalert), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // iconView closes the screen without writing date_model, so the cleared prefs stay empty.
        activity.binding.iconView.performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertNull(AppPrefs.Prefs.getDateModel());
    }
}
