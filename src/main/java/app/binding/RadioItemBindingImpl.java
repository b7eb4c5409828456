/*
 * Implements the option row binding with two dirty bits, guarded by this object's lock. setItem or
 * invalidateAll sets a bit and requests a rebind. executeBindings clears the bits and writes only
 * the label. checkIcon is never touched here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.OptionModel;

/** Binds an option's display text (or its value when it has none) to the row label. Variable 4 is the item. */
public final class RadioItemBindingImpl extends RadioItemBinding {
    // 0x1 the item changed, 0x2 full rebind.
    private long mDirtyFlags = -1L;

    /**
     * Finds both views by id, so no tags need clearing. The call to invalidateAll at the end makes
     * the first pass write the label even before any item is set.
     */
    public RadioItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, (ImageView) root.findViewById(R.id.check_icon), (TextView) root.findViewById(R.id.radio_label));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1, so a pending binding is reported from construction onward.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 4 is ignored and reported as not handled, leaving the item unchanged.
        if (variableId != 4) {
            return false;
        }
        setItem((OptionModel) variable);
        return true;
    }

    @Override
    public void setItem(@Nullable OptionModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionModel option = item;
        // Worked cases: valueDisplay "Automatic" with value "AUTO" shows "Automatic". A null
        // valueDisplay shows "AUTO". A null item clears the label to null text.
        if ((dirtyFlags & 0x3L) != 0) {
            String text = null;
            if (option != null) {
                text = option.getValueDisplay() != null ? option.getValueDisplay() : option.getValue();
            }
            TextViewBindingAdapter.setText(this.label, text);
        }
    }
}
