/*
 * Receives the time list as a one-argument Kotlin function and shows it in secondSpinner, the
 * spinner CalendarSelectionHandler reads as the start time.
 */
package app.calendar;

import app.binding.CalendarBinding;

import com.teldetix.rentalcars.dataprovider.TimeModel;
import com.teldetix.rentalcars.ui.calendar.CalendarActivity5;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimeListHandler extends Lambda<Unit> implements Function1<List<? extends TimeModel>, Unit> {
    public final CalendarActivity5 activity;

    public TimeListHandler(CalendarActivity5 activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(List<? extends TimeModel> list) {
        showTimes((List<TimeModel>) list);
        return Unit.INSTANCE;
    }

    // Fills the time spinner and selects the first enabled time.
    public void showTimes(List<TimeModel> list) {
        TimeListAdapter timeAdapter = new TimeListAdapter(activity, list);
        CalendarBinding calendarBinding = this.activity.binding;
        calendarBinding.secondSpinner.setAdapter(timeAdapter);
        // Scans from the front and stops at the first enabled entry. For example, flags [false,
        // false, true] select position 2. With an empty list or no enabled entry, no selection is
        // set.
        int size = list.size();
        int i = 0;
        while (true) {
            if (i < size) {
                if (list.get(i).isEnabled()) {
                    calendarBinding.secondSpinner.setSelection(i);
                    return;
                }
                i++;
            } else {
                return;
            }
        }
    }
}
