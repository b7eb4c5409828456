package app.calendar;

import android.view.View;

import app.binding.CalendarDayBinding;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.ui.ViewContainer;
import com.teldetix.rentalcars.ui.calendar.CalendarActivity5;

public final class CalendarDayHolder extends ViewContainer {
    public CalendarDay day;
    public final CalendarDayBinding binding;

    /**
     * The click listener reads day, which bind sets, so a click relies on the cell
     * having been bound.
     */
    public CalendarDayHolder(CalendarActivity5 activity, View view) {
        super(view);
        this.binding = CalendarDayBinding.bind(view);
        view.setOnClickListener(new ActionClickListener(0, this, activity));
    }
}
