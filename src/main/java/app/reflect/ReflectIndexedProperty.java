/*
 * Describes a property read from one receiver of type T: the property, its getter and get all map
 * T to V.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface ReflectIndexedProperty<T, V> extends ReflectGetterProperty<V>, Function1<T, V> {

    public static interface ReflectIndexedPropertyAccessor<T, V> extends GetterFunction<V>, Function1<T, V> {
    }

    ReflectIndexedPropertyAccessor<T, V> getGetter();

    V get(T object);
}
