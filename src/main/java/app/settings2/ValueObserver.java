/*
 * Adapts the ItemClickHandler function to a LiveData Observer, with onChanged passing each value
 * to it. equals and hashCode are based on the wrapped function, so two adapters around the same
 * handler compare equal.
 */
package app.settings2;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ValueObserver implements Observer, FunctionAdapter {
    public final Function1 handler;

    public ValueObserver(ItemClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return handler;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another Observer that is also a FunctionAdapter can be equal; the delegates are
        // then compared with areEqual.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            Function<?> other = ((FunctionAdapter) obj).getFunctionDelegate();
            return Intrinsics.areEqual(handler, other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return handler.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        handler.invoke(obj);
    }
}
