/*
 * Describes one parameter of a callable by type, index, kind, name and vararg flag.
 */
package app.reflect;

import kotlin.reflect.KAnnotatedElement;

public interface ReflectParameter extends KAnnotatedElement {
    ReflectType getType();

    int getIndex();

    boolean isVararg();

    int getKind();

    String getName();
}
