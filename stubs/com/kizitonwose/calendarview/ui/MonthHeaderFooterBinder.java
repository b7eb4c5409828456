// Stand-in for the calendar view library's month header binder: makes a holder for a header and binds a month to it.
package com.kizitonwose.calendarview.ui;

import android.view.View;

import java.time.YearMonth;

/**
 * Not generic, unlike the library's MonthHeaderFooterBinder<T>.
 */
public interface MonthHeaderFooterBinder {
    ViewContainer create(View view);

    void bind(ViewContainer holder, YearMonth month);
}
