/*
 * Adapts a Play services success listener to a Kotlin one-argument function: the task result is
 * passed through unchanged and the function's return value is discarded.
 */
package main;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands a task's result to a Kotlin function; kind only tells the call sites apart.
 */
public final class SuccessCallback implements OnSuccessListener<Object> {
    public final Function1 function;
    public final int kind;

    public SuccessCallback(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
