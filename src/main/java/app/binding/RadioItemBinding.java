/*
 * Abstract binding for one filter option row. It holds the check icon and label that its subclass
 * looks up, plus the nullable item variable, and it registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldetix.rentalcars.dataprovider.OptionModel;

/** Views of one filter option row: its label and the check mark the adapter sets. */
public abstract class RadioItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final TextView label;

    @Bindable
    @Nullable
    public OptionModel item;

    /**
     * The 0 tells the superclass to watch no observable fields. Item changes arrive only through
     * setItem.
     */
    public RadioItemBinding(Object bindingComponent, View root, ImageView checkIcon, TextView label) {
        super(bindingComponent, root, 0);
        this.checkIcon = checkIcon;
        this.label = label;
    }

    /**
     * The implementation stores the item, marks it dirty and requests a rebind.
     */
    public abstract void setItem(@Nullable OptionModel item);
}
