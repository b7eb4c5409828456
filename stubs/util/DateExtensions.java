// Stand-in for the calendar view library's LocalDate.yearMonth extension.
package util;

import java.time.LocalDate;
import java.time.YearMonth;

public final class DateExtensions {
    private DateExtensions() {
    }

    public static YearMonth toYearMonth(LocalDate date) {
        return YearMonth.from(date);
    }
}
