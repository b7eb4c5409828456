/*
 * Binds a separator item layout that has two text views and no data variables. The constructor
 * locates the views through the index table, untags the root and invalidates, after which
 * executeBindings only resets the flags, because nothing is bound to data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldetix.rentalcars.R;

public final class ItemSeparatorBinding extends DualTextBinding {
    /**
     * Slots 1 to 4 hold the mapped child views and slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        ItemSeparatorBinding.viewIndexes.put(R.id.textView67, 1);
        ItemSeparatorBinding.viewIndexes.put(R.id.itemsep, 2);
        ItemSeparatorBinding.viewIndexes.put(R.id.textView68, 3);
        ItemSeparatorBinding.viewIndexes.put(R.id.imageView35, 4);
    }

    public ItemSeparatorBinding(final View root, final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, ItemSeparatorBinding.viewIndexes));
    }

    private ItemSeparatorBinding(final DataBindingComponent component, final View root, final Object[] array) {
        // Slots 1 and 3 are the two text views the base constructor expects, in that order.
        super(component, root, (TextView)array[1], (TextView)array[3]);
        ((ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables, a pass only marks the binding as up to date.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        // Reports every id as handled and ignores the value, since there is nothing to store.
        return true;
    }
}
