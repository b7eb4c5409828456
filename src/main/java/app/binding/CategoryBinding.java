/*
 * Abstract binding base for the suppliers screen. It keeps the views the generated subclass passes
 * in, stored unchanged as final fields. Because no observable fields are tracked, the screen's own
 * code fills both lists, sets the labels and handles the apply, reset, clear and back actions
 * directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/** Views of the suppliers (category) screen; the layout binds no variables. */
public abstract class CategoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final MaterialButton applyButton;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView resetButton;
    @NonNull
    public final TextView clearButton;

    /**
     * The views arrive in a fixed order. The two RecyclerViews, and the four plain TextViews, can
     * be swapped without a compile error.
     */
    public CategoryBinding(Object component, View root, TextView title, ImageView backButton, RecyclerView firstList,
            RecyclerView secondList, MaterialButton applyButton, TextView firstLabel, TextView secondLabel,
            TextView resetButton, TextView clearButton) {
        // 0 tells ViewDataBinding that this layout registers no LiveData or observable fields.
        super(component, root, 0);
        this.title = title;
        this.backButton = backButton;
        this.firstList = firstList;
        this.secondList = secondList;
        this.applyButton = applyButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.resetButton = resetButton;
        this.clearButton = clearButton;
    }
}
