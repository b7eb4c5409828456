// Stand-in for the calendar view library's day model: a date and its owner (1 previous month, 2 shown month, 3 next month).
package com.kizitonwose.calendarview.model;

import java.time.LocalDate;

public final class CalendarDay {
    public final LocalDate date;
    /**
     * The library types the owner as its DayOwner enum rather than an int.
     */
    public final int kind;
    public final int dayOfMonth;

    public CalendarDay(LocalDate date, int kind) {
        this.date = date;
        this.kind = kind;
        this.dayOfMonth = date.getDayOfMonth();
    }
}
