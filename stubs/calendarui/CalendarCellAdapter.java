// Stand-in for the calendar view library's day binder: makes a holder for a day cell and binds a day to it.
package calendarui;

import android.view.View;

import calendarmodel.CalendarDay;

public interface CalendarCellAdapter {
    CalendarCellHolder createViewHolder(View view);

    void bindViewHolder(CalendarCellHolder holder, CalendarDay day);
}
