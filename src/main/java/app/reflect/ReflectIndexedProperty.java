package app.reflect;

import wb.l_2;

public interface ReflectIndexedProperty<T, V> extends ReflectGetterProperty<V>, l_2<T, V> {

    public static interface ReflectIndexedPropertyAccessor<T, V> extends GetterFunction<V>, l_2<T, V> {
    }

    ReflectIndexedPropertyAccessor<T, V> getGetter();

    /**
     * The value is read from the given receiver object.
     */
    V get(T object);
}
