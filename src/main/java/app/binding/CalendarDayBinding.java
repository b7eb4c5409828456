/*
 * Base binding for a calendar day cell. Its constructor finds the day text and the round
 * background view by id, and bind returns the binding DataBindingUtil keeps for an already
 * inflated day view. The view must come from the day layout: the result is cast to this type
 * without a check.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.teldetix.rentalcars.R;

/** Views of one calendar day cell. */
public abstract class CalendarDayBinding extends ViewsOnlyBinding {
    @NonNull
    public final TextView calendarDayText;
    @NonNull
    public final View exFourRoundBgView;

    protected CalendarDayBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.calendarDayText = root.findViewById(R.id.calendar_day_text);
        this.exFourRoundBgView = root.findViewById(R.id.ex_four_round_bg_view);
    }

    /** The binding of a view inflated from this layout (made on first call). */
    public static CalendarDayBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
