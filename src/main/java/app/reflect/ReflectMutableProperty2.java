/*
 * Adds writing to the one-receiver property: set takes a receiver and a value, and the setter is a
 * two-argument function returning Unit.
 */
package app.reflect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ReflectMutableProperty2<T, V> extends ReflectIndexedProperty<T, V>, ReflectMutableProperty<V> {

    public static interface ReflectMutableProperty2Setter<T, V> extends ReflectMutableProperty.ReflectMutablePropertySetter<V>, Function2<T, V, Unit> {
    }

    @Override
    ReflectMutableProperty2Setter<T, V> getSetter();

    void set(T receiver, V value);
}
