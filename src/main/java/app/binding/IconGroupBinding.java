/*
 * Abstract binding that exposes one ImageView from its layout, with no bindable variables and no
 * observable fields tracked by the base class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconGroupBinding extends ViewDataBinding {
    public final ImageView iconView;

    public IconGroupBinding(Object _bindingComponent, View _root, ImageView iconView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
    }
}
