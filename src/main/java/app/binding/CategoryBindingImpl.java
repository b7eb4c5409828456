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

/**
 * The category layout has no variables or expressions. All its views are reached only through the
 * fields set by the superclass.
 */
public final class CategoryBindingImpl extends CategoryBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slots 1-11 are filled by id lookup, and slot 0 is the root. That gives the slot count of
        // 12 passed to mapBindings.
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

    public CategoryBindingImpl(@NonNull View paramView, @NonNull DataBindingComponent paramDataBindingComponent) {
        this(paramView, paramDataBindingComponent, mapBindings(paramDataBindingComponent, paramView, 12, null, viewIds));
    }

    private CategoryBindingImpl(@NonNull View paramView, @NonNull DataBindingComponent paramDataBindingComponent, @NonNull Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, (TextView) paramArrayOfObject[3], (ImageView) paramArrayOfObject[2], (RecyclerView) paramArrayOfObject[7], (RecyclerView) paramArrayOfObject[9], (MaterialButton) paramArrayOfObject[11], (TextView) paramArrayOfObject[6], (TextView) paramArrayOfObject[8], (TextView) paramArrayOfObject[5], (TextView) paramArrayOfObject[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) paramArrayOfObject[0]).setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole binding pass. The flag only keeps hasPendingBindings
        // true until this first pass runs.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean bl = this.dirtyFlags != 0L;
            return bl;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough here, because it exists only to mark that a pass is pending.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt, @Nullable Object paramObject, int paramInt1) {
        return false;
    }

    @Override
    public final boolean setVariable(int paramInt, @Nullable Object paramObject) {
        return true;
    }

}
