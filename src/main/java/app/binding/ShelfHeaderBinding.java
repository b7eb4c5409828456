/*
 * Holds no view references and observes no fields; it only passes the component and root to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShelfHeaderBinding extends ViewDataBinding {

    public ShelfHeaderBinding(@NonNull Object bindingComponent, @NonNull View root_) {
        
        super(bindingComponent, root_, 0);
    }

}
