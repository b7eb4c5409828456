package app.offers;

import androidx.lifecycle.w_2;

public final class FunctionObserver implements w_2, xb.e_2 {
    public final wb.l_2 function;

    public FunctionObserver(wb.l_2 function) {
        this.function = function;
    }

    @Override
    public final wb.l_2 a() {
        return this.function;
    }

    /**
     * Equal to any observer that also exposes a function, when the two functions are equal.
     * hashCode hashes the same function, so the two stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof w_2) || !(obj instanceof xb.e_2)) {
            return false;
        }
        return xb.j_2.a(this.function, ((xb.e_2) obj).a());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
