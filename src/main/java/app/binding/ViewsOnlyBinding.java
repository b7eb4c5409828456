/*
 * Base for layouts that bind no variables. It registers no observable fields, tags the root in its
 * constructor, and turns every binding hook into a no-op. Pending bindings are always false, and
 * setting a variable always reports it as unhandled.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** A binding whose layout binds no variables: its callers fill the views themselves. */
public abstract class ViewsOnlyBinding extends ViewDataBinding {

    protected ViewsOnlyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Done here so that subclasses only need to look up their views after super returns.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
