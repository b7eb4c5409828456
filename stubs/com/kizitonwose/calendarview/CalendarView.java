// Stand-in for the calendar view library's CalendarView: a vertical list of months, each a header and week rows of day cells.
package com.kizitonwose.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;
import com.teldetix.rentalcars.R;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

public class CalendarView extends RecyclerView {
    private final int dayViewResource;
    private final int monthHeaderResource;
    private final List<YearMonth> months = new ArrayList<>();
    private DayOfWeek firstDayOfWeek = DayOfWeek.SUNDAY;
    private DayBinder dayBinder;
    private MonthHeaderFooterBinder monthHeaderBinder;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only these two attributes are read, so the library's others, such as orientation and
        // scroll mode, have no effect and the list is always vertical.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0);
        monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0);
        a.recycle();
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MonthAdapter());
    }

    public void setup(YearMonth startMonth, YearMonth endMonth, DayOfWeek firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        months.clear();
        for (YearMonth m = startMonth; !m.isAfter(endMonth); m = m.plusMonths(1)) {
            months.add(m);
        }
        notifyCalendarChanged();
    }

    public void scrollToMonth(YearMonth month) {
        int index = months.indexOf(month);
        if (index >= 0) {
            scrollToPosition(index);
        }
    }

    public void notifyCalendarChanged() {
        getAdapter().notifyDataSetChanged();
    }

    public DayBinder getDayBinder() {
        return dayBinder;
    }

    public void setDayBinder(DayBinder dayBinder) {
        this.dayBinder = dayBinder;
        notifyCalendarChanged();
    }

    public MonthHeaderFooterBinder getMonthHeaderBinder() {
        return monthHeaderBinder;
    }

    public void setMonthHeaderBinder(MonthHeaderFooterBinder monthHeaderBinder) {
        this.monthHeaderBinder = monthHeaderBinder;
        notifyCalendarChanged();
    }

    static final class MonthHolder extends RecyclerView.ViewHolder {
        ViewContainer header;
        final List<LinearLayout> weeks = new ArrayList<>();
        final List<ViewContainer> days = new ArrayList<>();

        MonthHolder(LinearLayout view) {
            super(view);
        }
    }

    final class MonthAdapter extends RecyclerView.Adapter<MonthHolder> {
        @Override
        public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            LinearLayout root = new LinearLayout(parent.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            MonthHolder holder = new MonthHolder(root);
            // Binders are read only when a holder is created, so a binder set after holders exist
            // is not applied to those holders, while the library rebuilds its holders whenever a
            // binder is set.
            if (monthHeaderResource != 0 && monthHeaderBinder != null) {
                View header = inflater.inflate(monthHeaderResource, root, false);
                root.addView(header);
                holder.header = monthHeaderBinder.create(header);
            }
            for (int w = 0; w < 6; w++) {
                LinearLayout week = new LinearLayout(parent.getContext());
                week.setOrientation(LinearLayout.HORIZONTAL);
                for (int d = 0; d < 7; d++) {
                    View cell = inflater.inflate(dayViewResource, week, false);
                    cell.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                    week.addView(cell);
                    holder.days.add(dayBinder != null ? dayBinder.create(cell) : new ViewContainer(cell));
                }
                root.addView(week);
                holder.weeks.add(week);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(MonthHolder holder, int position) {
            YearMonth month = months.get(position);
            if (holder.header != null) {
                monthHeaderBinder.bind(holder.header, month);
            }
            LocalDate first = month.atDay(1);
            int offset = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
            LocalDate start = first.minusDays(offset);
            for (int i = 0; i < holder.days.size(); i++) {
                LocalDate date = start.plusDays(i);
                int kind = YearMonth.from(date).equals(month) ? 2 : (date.isBefore(first) ? 1 : 3);
                if (dayBinder != null) {
                    dayBinder.bind(holder.days.get(i), new CalendarDay(date, kind));
                }
            }
            for (int w = 0; w < holder.weeks.size(); w++) {
                boolean inMonth = !start.plusDays(w * 7L).isAfter(month.atEndOfMonth());
                holder.weeks.get(w).setVisibility(inMonth ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return months.size();
        }
    }
}
