/*
 * Holds a month header's month and year text views, looked up once through the view binding so
 * binders can fill them without searching the view.
 */
package app.calendar;

import android.view.View;
import android.widget.TextView;

import app.binding.CalendarHeaderBinding;

import com.kizitonwose.calendarview.ui.ViewContainer;

public final class CalendarHeaderHolder extends ViewContainer {
    public final TextView monthText;
    public final TextView yearText;

    public CalendarHeaderHolder(View view) {
        super(view);
        CalendarHeaderBinding binding = CalendarHeaderBinding.bind(view);
        this.monthText = binding.calendarMonthText;
        this.yearText = binding.calendarYearText;
    }
}
