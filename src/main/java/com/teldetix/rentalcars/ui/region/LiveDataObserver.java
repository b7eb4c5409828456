/*
 * Bridges a Kotlin callback into LiveData. onChanged forwards each value to the wrapped Function1,
 * and getFunctionDelegate exposes that function so equals can match one wrapper against another.
 */
package com.teldetix.rentalcars.ui.region;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Kotlin Function1 as a LiveData Observer. Equality and hash come from the wrapped
 * callback, so two wrappers of the same function count as one observer.
 */
public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    public LiveDataObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return callback;
    }

    @Override
    public final boolean equals(Object other) {
        // Any Observer that is also a FunctionAdapter is compared by its delegate, whatever its
        // class.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            // Intrinsics.areEqual also counts two null delegates as equal.
            return Intrinsics.areEqual(callback, ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: a wrapper shares the hash of its callback, so matching wrappers
        // hash alike.
        return callback.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        // The callback's return value is discarded, and a null value from LiveData is passed on
        // unchanged.
        callback.invoke(value);
    }
}
