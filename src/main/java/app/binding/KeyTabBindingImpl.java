/*
 * Renders one tab: the key from a KeyTabModel becomes the label text, and the selected flag picks
 * either a blue, bold style or a grey, normal one. Each setter stores its value, marks a dirty
 * bit, notifies the property id and asks for a rebind. executeBindings later reads and clears the
 * mask under the lock and updates only the parts whose bits were set.
 */
package app.binding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.KeyTabModel;

public final class KeyTabBindingImpl extends KeyTabBinding {
    /**
     * Dirty bits: 1 for the key tab, 2 for the selected flag, 4 for a full invalidation. Masks 5
     * and 6 in executeBindings pair each variable with the full-invalidation bit.
     */
    public long dirtyFlags = -1L;

    public KeyTabBindingImpl(View root, DataBindingComponent bindingComponent) {
        // With no id map, slot 0 is the root and slot 1 is the tagged label view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views found by mapBindings so they can be handed to the superclass.
    private KeyTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tabText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // Property id 3 matches the id that setVariable routes to setSelected.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setKeyTab(KeyTabModel KeyTab) {
        this.mKeyTab = KeyTab;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        KeyTabModel keyTab = this.mKeyTab;

        Boolean selected = this.mSelected;

        String valueRateTypeText = null;
        boolean localDataMobileRate = false;
        int valuePriceText = 0;
        // Example: after only setSelected(true) the mask is 2, so 5 & 2 is 0 and the label text is
        // left alone while the colour and weight below are updated.
        if ((5L & dirtyFlags) != 0L) {
            if (keyTab != null) {
                valueRateTypeText = keyTab.getKey();
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            // A null selected value unboxes to false, which gives the grey, normal style.
            localDataMobileRate = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 6L) != 0L) {
                if (localDataMobileRate) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            valuePriceText = ViewDataBinding.getColorFromResource(this.tabText, localDataMobileRate ? R.color.tab_blue : R.color.tab_grey);
        }

        if ((5L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tabText, valueRateTypeText);
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.tabText.setTextColor(valuePriceText);
            TextView textView = this.tabText;
            if (localDataMobileRate) {
                textView.setTypeface((Typeface) null, Typeface.BOLD);
            } else {
                textView.setTypeface((Typeface) null, Typeface.NORMAL);
            }
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 4 makes both masks 5 and 6 match, so the next pass applies text and
            // style together; the constructor relies on this for the first render.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isSet = false;
        return isSet;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean isSet = true;
        if (4 == variableId) {
            this.setKeyTab((KeyTabModel) value);
        } else if (3 == variableId) {
            this.setSelected((Boolean) value);
        } else {
            isSet = false;
        }
        return isSet;
    }

}
