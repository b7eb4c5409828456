/*
 * Abstract binding for a tab label: it exposes one TextView and declares two bindable variables, a
 * KeyTabModel and a selected flag, whose abstract setters a concrete subclass must store and
 * apply.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldetix.rentalcars.dataprovider.KeyTabModel;

public abstract class KeyTabBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    @Bindable
    public Boolean mSelected;

    @Bindable
    public KeyTabModel mKeyTab;

    public final TextView tabText;

    public KeyTabBinding(Object _bindingComponent, View _root, TextView tabText) {
        super(_bindingComponent, _root, 0);
        this.tabText = tabText;
    }

    public abstract void setSelected(Boolean selected);
    public abstract void setKeyTab(KeyTabModel keyTab);

}
