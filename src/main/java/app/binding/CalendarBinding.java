/*
 * Holds typed references to a calendar screen's views (a calendar widget, two spinners, an icon, a
 * confirm button, and header and footer text) plus one bindable CalendarViewModel. The views
 * arrive once through the constructor and stay in final fields. The model lives in mcalendarState,
 * is written by the abstract setter that a concrete subclass supplies, and is read back through
 * getCalendarState.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.kizitonwose.calendarview.CalendarView;

import app.calendar.CalendarViewModel;

public abstract class CalendarBinding extends ViewDataBinding {
    @Bindable
    public CalendarViewModel mcalendarState;

    public final CalendarView calendarView;

    public final Spinner firstSpinner;

    public final ImageView iconView;

    public final Spinner secondSpinner;

    public final MaterialButton confirmButton;

    public final TextView headerText;

    public final TextView footerText;

    public CalendarBinding(Object _bindingComponent, View _root, CalendarView calendarView, Spinner firstSpinner, ImageView iconView, Spinner secondSpinner, MaterialButton confirmButton, TextView headerText, TextView footerText) {
        // The 2 is the count of local observable fields that the data binding base class tracks
        // for this layout.
        super(_bindingComponent, _root, 2);
        this.calendarView = calendarView;
        this.firstSpinner = firstSpinner;
        this.iconView = iconView;
        this.secondSpinner = secondSpinner;
        this.confirmButton = confirmButton;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    public abstract void setCalendarState(CalendarViewModel calendarState);

    public CalendarViewModel getCalendarState() {
        return mcalendarState;
    }
}
