/*
 * A calendar header binder: create wraps each header view in a CalendarHeaderHolder, and bind
 * fills that holder for the given month.
 */
package header;

import android.view.View;

import app.calendar.CalendarHeaderHolder;

import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;

import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * Writes the month name and the year into each month header of the calendar.
 */
public final class MonthHeaderBinder implements MonthHeaderFooterBinder {
    @Override
    public CalendarHeaderHolder create(View view) {
        return new CalendarHeaderHolder(view);
    }

    @Override
    public void bind(ViewContainer holder, YearMonth month) {
        // The cast holds because create returns a CalendarHeaderHolder for every header view.
        CalendarHeaderHolder headerHolder = (CalendarHeaderHolder) holder;
        // Uses the full month name in the default locale, such as March in English; the year
        // beside it is the plain number.
        headerHolder.monthText.setText(month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));
        headerHolder.yearText.setText(String.valueOf(month.getYear()));
    }
}
