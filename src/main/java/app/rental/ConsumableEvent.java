/*
 * Wraps a value that can be taken once: the first consume returns it, and every later call returns
 * null.
 */
package app.rental;

public final class ConsumableEvent<T> {
    public boolean consumed;
    public final T value;

    public ConsumableEvent(T value) {
        this.value = value;
    }

    public final T consume() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
