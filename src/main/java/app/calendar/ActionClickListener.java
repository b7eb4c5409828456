/*
 * A single click listener serves three unrelated buttons. The integer type chosen at construction
 * picks the behavior, and owner and payload are cast to the types that branch expects. Type 0
 * updates a CalendarActivity5's pick-up and drop-off range from a tapped day cell, then redraws
 * the calendar. Type 1 passes a sort title to a presenter's listener. Any other value dismisses a
 * notification bottom sheet, records a skip event and stores a skip flag.
 */
package app.calendar;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.binding.CalendarBinding;
import app.filter.ItemListPresenter;
import app.rental.AppPrefs;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.teldetix.rentalcars.ui.calendar.CalendarActivity5;
import com.teldetix.rentalcars.ui.main.MainActivity5;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ActionClickListener implements android.view.View.OnClickListener {

    /**
     * Selects the branch in onClick. Each creator must pair it with matching owner and payload
     * types, or the casts throw ClassCastException when the view is clicked.
     */
    public final int type;
    public final Object owner;
    public final Object payload;

    public ActionClickListener(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (type) {
                case 0: {
                    CalendarDayHolder calendarDayHolder = (CalendarDayHolder) owner;
                    CalendarActivity5 activity = (CalendarActivity5) payload;
                    CalendarDay day = calendarDayHolder.day;
                    // Only days of the shown month can be picked, and none before today
                    if (day.kind == 2) {
                        LocalDate today = activity.today;
                        // A day is accepted when it is today or later; an earlier date returns
                        // without touching the selection.
                        if (!Intrinsics.areEqual(day.date, today)) {
                            if (!calendarDayHolder.day.date.isAfter(today)) {
                                return;
                            }
                        }
                        CalendarDay calendarDay = calendarDayHolder.day;
                        LocalDate startDate = activity.startDate;
                        LocalDate date = calendarDay.date;
                        // With no start, the tap sets the start. With a start and no end, a day on
                        // or after the start becomes the end, and tapping the start again changes
                        // nothing. Otherwise (an earlier day, or a range already complete) the
                        // range restarts at the tapped day. Example: start 10, end null, tap 14
                        // gives end 14; then tap 20 gives start 20, end null.
                        if (startDate != null) {
                            if (date.compareTo(startDate) >= 0 && activity.endDate == null) {
                                if (!Intrinsics.areEqual(date, activity.startDate)) {
                                    activity.endDate = date;
                                }
                            } else {
                                activity.startDate = date;
                                activity.endDate = null;
                            }
                        } else {
                            activity.startDate = date;
                        }
                        CalendarBinding calendarBinding = activity.binding;
                        // Every cell is redrawn because the adapter styles cells from the
                        // activity's start and end on each bind.
                        calendarBinding.calendarView.notifyCalendarChanged();
                        activity.refreshDateTexts();
                    }
                    return;
                }
                case 1: {
                    ItemListPresenter itemListPresenter = (ItemListPresenter) owner;
                    String title = (String) payload;
                    itemListPresenter.listener.onSortChanged(title);
                    return;
                }
                default: {
                    AppCompatDialog notifSheet = (BottomSheetDialog) owner;
                    MainActivity5 mainActivity = (MainActivity5) payload;
                    notifSheet.dismiss();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("push_notification", "Skipped");
                    mainActivity.mixpanel.track("userdata", jsonObject);
                    SharedPreferences sharedPref = AppPrefs.sharedPref;
                    sharedPref.edit().putBoolean("notif_skip", true).apply();
                    return;
                }
            }
        } catch (Throwable throwable) {
            // JSONObject.put declares a checked JSONException. The generic cast in
            // rethrowUnchecked is erased, so the original throwable propagates unchanged. The
            // leading throw only satisfies the compiler, because that method never returns.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
