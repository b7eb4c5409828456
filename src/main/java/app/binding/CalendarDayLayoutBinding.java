/*
 * Concrete day-cell binding. Its constructor only forwards the root and the optional component, so
 * every view lookup happens in CalendarDayBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The layout binds no variables: the calendar's binder fills the views. */
public final class CalendarDayLayoutBinding extends CalendarDayBinding {

    public CalendarDayLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
