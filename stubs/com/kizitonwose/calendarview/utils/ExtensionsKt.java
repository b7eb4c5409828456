// Stand-in for the calendar view library's LocalDate.yearMonth extension.
package com.kizitonwose.calendarview.utils;

import java.time.LocalDate;
import java.time.YearMonth;

public final class ExtensionsKt {
    private ExtensionsKt() {
    }

    public static YearMonth getYearMonth(LocalDate date) {
        return YearMonth.from(date);
    }
}
