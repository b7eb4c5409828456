/*
 * Runnable that stores the captured value into the holder's value field, so the assignment happens
 * only when and where it runs.
 */
package app.events;

import app.state.StateHolder;

public final class DeferredAssignment implements Runnable {
    public final StateHolder holder;
    public final Object value;

    public DeferredAssignment(StateHolder holder, Object value) {
        this.holder = holder;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.holder.value = this.value;
    }
}
