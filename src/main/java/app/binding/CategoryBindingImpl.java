/*
 * Connects a layout of text, image, button and two list views to the superclass without binding
 * any data. The constructor finds twelve views through mapBindings, hands them to the superclass
 * and triggers a rebind. executeBindings only clears the dirty flags, because no value is ever
 * written to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.teldetix.rentalcars.R;

public final class CategoryBindingImpl extends CategoryBinding {

    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is the root ConstraintLayout,
     * which has no entry here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(R.id.imageView9, 2);
        viewIds.put(R.id.catname, 3);
        viewIds.put(R.id.textView70, 4);
        viewIds.put(R.id.textView69, 5);
        viewIds.put(R.id.textView34, 6);
        viewIds.put(R.id.recyclerView, 7);
        viewIds.put(R.id.textView35, 8);
        viewIds.put(R.id.recyclerView2, 9);
        viewIds.put(R.id.textView21, 10);
        viewIds.put(R.id.textView22, 11);
    }

    public CategoryBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // Twelve slots cover index 0 plus the eleven ids registered above.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private CategoryBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent, @NonNull Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (ImageView) bindings[2], (RecyclerView) bindings[7], (RecyclerView) bindings[9], (MaterialButton) bindings[11], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[4]);
        // This start value is replaced by invalidateAll below, which sets only bit 0x1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is written to the views; clearing the bits only marks the pass as done so
        // hasPendingBindings returns false.
        synchronized (this) {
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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Any variable id is reported as accepted and the value is ignored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
