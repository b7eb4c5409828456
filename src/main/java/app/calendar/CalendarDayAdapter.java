/*
 * Styles every calendar cell from the activity's start and end selection. The calendar library
 * calls create to build one CalendarDayHolder per cell, and calls bind each time a cell shows a
 * day. Bind resets the reused views and records the day on the holder for its click listener. It
 * then styles the cell by day kind. Days of the shown month get their number plus a color or
 * background, while in-dates and out-dates only get continuation shading when the range spans
 * months.
 */
package app.calendar;

import android.view.View;
import android.widget.TextView;

import app.binding.CalendarDayBinding;
import app.rental.ViewExtensionsKt;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;
import com.kizitonwose.calendarview.utils.ExtensionsKt;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.ui.calendar.CalendarActivity5;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import mapping.DayKindMapper;

public final class CalendarDayAdapter implements DayBinder {
    /**
     * Supplies today, the selection dates and the pick-up and drop-off backgrounds. These are read
     * on every bind, so the calendar must be notified after they change.
     */
    public final CalendarActivity5 activity;

    @Override
    public CalendarDayHolder create(View view) {
        return new CalendarDayHolder(this.activity, view);
    }

    public CalendarDayAdapter(CalendarActivity5 activity) {
        this.activity = activity;
    }

    @Override
    public void bind(ViewContainer holder, CalendarDay day) {
        CalendarDayHolder calendarDayHolder = (CalendarDayHolder) holder;
        int dayOfMonth = day.dayOfMonth;
        // Stored so a click acts on the day this reused cell currently shows.
        calendarDayHolder.day = day;
        CalendarDayBinding binding = calendarDayHolder.binding;
        TextView textView = binding.calendarDayText;
        View view = binding.exFourRoundBgView;
        // Holders are reused, so the text, the background and the round selection view are reset
        // before styling.
        textView.setText(null);
        textView.setBackground(null);
        view.setVisibility(View.INVISIBLE);
        LocalDate startDate = activity.startDate;
        LocalDate endDate = activity.endDate;
        // 0: in-date of the previous month, 1: day of the shown month, 2: out-date of the next month
        int ordinal = DayKindMapper.toOrdinal(day.kind);
        boolean continuesSelection = false;
        LocalDate date = day.date;
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Only a complete range is shaded outside the shown month; a lone start day draws
                // nothing here.
                if (ordinal == 2 && startDate != null && endDate != null) {
                    // An out-date is shaded when the selected range runs on from the shown month
                    if (!Intrinsics.areEqual(ExtensionsKt.getYearMonth(startDate), ExtensionsKt.getYearMonth(endDate))) {
                        // An out-date in the end's month is always shaded. Otherwise the last day
                        // of the shown month must lie inside the range and not be the end.
                        // Example: shown month March, start Mar 28, end May 5. The out-date Apr 2
                        // is not in May, but Mar 31 lies inside the range, so it is shaded.
                        if (!Intrinsics.areEqual(ExtensionsKt.getYearMonth(date), ExtensionsKt.getYearMonth(endDate))) {
                            LocalDate previousMonthDate = date.minusMonths(1L);
                            LocalDate lastDayOfMonth = ExtensionsKt.getYearMonth(previousMonthDate).atEndOfMonth();
                            if (lastDayOfMonth.compareTo(startDate) >= 0 && lastDayOfMonth.compareTo(endDate) <= 0 && !Intrinsics.areEqual(endDate, lastDayOfMonth)) {
                                continuesSelection = true;
                            }
                        } else {
                            continuesSelection = true;
                        }
                    }
                    if (continuesSelection) {
                        textView.setBackgroundResource(R.drawable.cal_continue_bg);
                    }
                }
            } else {
                try {
                    // The day is parsed as English, then formatted with the default locale. "dd"
                    // pads to two digits, so 5 shows as "05". Any parse failure falls back to the
                    // plain number.
                    SimpleDateFormat englishFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
                    SimpleDateFormat localFormat = new SimpleDateFormat("dd", Locale.getDefault());
                    textView.setText(localFormat.format(englishFormat.parse(String.valueOf(dayOfMonth))));
                } catch (Exception e) {
                    textView.setText(String.valueOf(dayOfMonth));
                    e.printStackTrace();
                }
                // The first matching branch wins. Past days are grey, and a start with no end gets
                // the round view. A start with an end gets the pick-up background, days strictly
                // inside the range get continuation shading, and the end gets drop-off.
                if (date.isBefore(activity.today)) {
                    ViewExtensionsKt.setTextColorRes(textView, R.color.grey_past);
                } else if (Intrinsics.areEqual(startDate, date) && endDate == null) {
                    ViewExtensionsKt.setTextColorRes(textView, R.color.white);
                    view.setVisibility(View.VISIBLE);
                    view.setBackgroundResource(R.drawable.cal_selected_bg);
                } else if (Intrinsics.areEqual(date, startDate)) {
                    ViewExtensionsKt.setTextColorRes(textView, R.color.white);
                    textView.setBackground(activity.pickUpBackground.getValue());
                } else if (startDate != null && endDate != null && date.compareTo(startDate) > 0 && date.compareTo(endDate) < 0) {
                    ViewExtensionsKt.setTextColorRes(textView, R.color.cal_text);
                    textView.setBackgroundResource(R.drawable.cal_continue_bg);
                } else if (Intrinsics.areEqual(date, endDate)) {
                    ViewExtensionsKt.setTextColorRes(textView, R.color.white);
                    textView.setBackground(activity.dropOffBackground.getValue());
                } else {
                    ViewExtensionsKt.setTextColorRes(textView, R.color.cal_text);
                }
            }
        } else if (startDate != null && endDate != null) {
            // An in-date is shaded when the selected range runs on into the shown month
            if (!Intrinsics.areEqual(ExtensionsKt.getYearMonth(startDate), ExtensionsKt.getYearMonth(endDate))) {
                // Mirrors the out-date rule. An in-date in the start's month is shaded; otherwise
                // the first day of the shown month must be in the range and not be the start.
                if (!Intrinsics.areEqual(ExtensionsKt.getYearMonth(date), ExtensionsKt.getYearMonth(startDate))) {
                    LocalDate nextMonthDate = date.plusMonths(1L);
                    LocalDate firstDayOfMonth = ExtensionsKt.getYearMonth(nextMonthDate).atDay(1);
                    if (firstDayOfMonth.compareTo(startDate) >= 0 && firstDayOfMonth.compareTo(endDate) <= 0 && !Intrinsics.areEqual(startDate, firstDayOfMonth)) {
                        continuesSelection = true;
                    }
                } else {
                    continuesSelection = true;
                }
            }
            if (continuesSelection) {
                textView.setBackgroundResource(R.drawable.cal_continue_bg);
            }
        }
    }
}
