/*
 * Holds one untyped value in a public field, with no locking and no volatile.
 */
package app.state;

/** A mutable slot whose value another thread can write later (see DeferredAssignment). */
public class StateHolder {
    public Object value;
}
