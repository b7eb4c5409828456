/*
 * Concrete binding for the icon group layout: a static id-to-slot map lets mapBindings collect the
 * layout's views into an array, and slot 1 of that array becomes the exposed icon. It declares no
 * variables, so executeBindings only clears the dirty mask, and setVariable and onFieldChange
 * never store or watch anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldetix.rentalcars.R;

public final class IconGroupBindingImpl extends IconGroupBinding {

    /**
     * Maps view ids to array slots 1 to 10; slot 0 is the root, so mapBindings is asked for 11
     * entries.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 1, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.imageView22, 1);
        viewIdMap.put(R.id.imageView23, 2);
        viewIdMap.put(R.id.textView22, 3);
        viewIdMap.put(R.id.textView23, 4);
        viewIdMap.put(R.id.imageView26, 5);
        viewIdMap.put(R.id.imageView27, 6);
        viewIdMap.put(R.id.imageView28, 7);
        viewIdMap.put(R.id.imageView32, 8);
        viewIdMap.put(R.id.imageView33, 9);
        viewIdMap.put(R.id.imageView34, 10);
    }

    public IconGroupBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    // Receives the views found by mapBindings so they can be handed to the superclass.
    private IconGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any variable id without storing a value.
        return true;
    }

}
