package app.reflect;

import gc.l0_2;

public interface ReflectParameter extends ReflectElement {
    l0_2 getType();

    /**
     * getIndex gives the position; getKind returns a plain int rather than a typed value.
     */
    int getIndex();

    boolean isVararg();

    int getKind();

    String getName();
}
