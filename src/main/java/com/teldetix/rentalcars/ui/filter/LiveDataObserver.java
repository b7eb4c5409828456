/*
 * Adapts a FilterActionHandler, held as a Kotlin Function1, to an androidx Observer so that each
 * LiveData value is passed to the handler's invoke.
 */
package com.teldetix.rentalcars.ui.filter;

import androidx.lifecycle.Observer;

import app.filter.FilterActionHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/** Passes every LiveData change on to the wrapped function. */
public final class LiveDataObserver implements Observer, FunctionAdapter {
   public final Function1 callback;

   public LiveDataObserver(FilterActionHandler handler) {
      this.callback = handler;
   }

   @Override
   public final Function1 getFunctionDelegate() {
      return this.callback;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Two wrappers are equal when the other object is also an Observer and a FunctionAdapter
      // whose delegate equals this callback. hashCode comes from the callback so that it stays
      // consistent with this equality.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         result = Intrinsics.areEqual(this.callback, ((FunctionAdapter) other).getFunctionDelegate());
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.callback.hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.callback.invoke(value);
   }
}
