package app.settings2;

import androidx.lifecycle.w_2;

import wb.l_2;

import xb.j_2;

/**
 * Equality and hash depend only on the wrapped handler, so two observers around the same handler
 * count as equal.
 */
public final class ValueObserver implements w_2, xb.e_2 {
    public final l_2 handler;

    public ValueObserver(ItemClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public final l_2 a() {
        return handler;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof w_2) && (obj instanceof xb.e_2)) {
            l_2 other = ((xb.e_2) obj).a();
            return j_2.a(handler, other);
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
