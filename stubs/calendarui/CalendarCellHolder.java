// Stand-in for the calendar view library's view container: holds one inflated cell view.
package calendarui;

import android.view.View;

public class CalendarCellHolder {
    public final View view;

    public CalendarCellHolder(View view) {
        this.view = view;
    }
}
