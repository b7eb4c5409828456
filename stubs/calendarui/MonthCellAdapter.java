// Stand-in for the calendar view library's month header binder: makes a holder for a header and binds a month to it.
package calendarui;

import android.view.View;

import java.time.YearMonth;

public interface MonthCellAdapter {
    CalendarCellHolder createViewHolder(View view);

    void bindViewHolder(CalendarCellHolder holder, YearMonth month);
}
