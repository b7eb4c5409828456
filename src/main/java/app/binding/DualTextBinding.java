/*
 * Abstract binding that only keeps final references to a title and a subtitle TextView; it
 * declares no bindable variables and passes zero observable fields to its base class.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public final TextView titleText;

    public final TextView subtitleText;

    public DualTextBinding(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
