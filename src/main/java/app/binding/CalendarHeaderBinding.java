/*
 * Base binding for a calendar month header. Its constructor finds the month and year texts by id,
 * and bind returns the binding DataBindingUtil keeps for an already inflated header view. The view
 * must come from the header layout: the result is cast to this type without a check.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.teldetix.rentalcars.R;

/** Views of one calendar month header. */
public abstract class CalendarHeaderBinding extends ViewsOnlyBinding {
    @NonNull
    public final TextView calendarMonthText;
    @NonNull
    public final TextView calendarYearText;

    protected CalendarHeaderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.calendarMonthText = root.findViewById(R.id.calendar_month_text);
        this.calendarYearText = root.findViewById(R.id.calendar_year_text);
    }

    /** The binding of a view inflated from this layout (made on first call). */
    public static CalendarHeaderBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
