/*
 * Describes a property read with no arguments: both it and its getter act as Function0, and
 * getValue returns the value.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface ReflectFieldProperty<V> extends ReflectGetterProperty<V>, Function0<V> {

    public static interface ReflectFieldPropertyGetter<V> extends GetterFunction<V>, Function0<V> {
    }

    ReflectFieldPropertyGetter<V> getGetter();

    V getValue();
}
