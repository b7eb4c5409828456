// Stand-in for the calendar view library's day binder: makes a holder for a day cell and binds a day to it.
package com.kizitonwose.calendarview.ui;

import android.view.View;

import com.kizitonwose.calendarview.model.CalendarDay;

/**
 * Not generic, unlike the library's DayBinder<T>.
 */
public interface DayBinder {
    ViewContainer create(View view);

    void bind(ViewContainer holder, CalendarDay day);
}
