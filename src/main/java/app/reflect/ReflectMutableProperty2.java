package app.reflect;

import wb.p;

public interface ReflectMutableProperty2<T, V> extends ReflectIndexedProperty<T, V>, ReflectMutableProperty<V> {

    public static interface ReflectMutableProperty2Setter<T, V> extends ReflectMutableProperty.ReflectMutablePropertySetter<V>, p<T, V, jb.o_2> {
    }

    /**
     * This narrows the setter so it also accepts receiver T and value V.
     */
    @Override
    ReflectMutableProperty2Setter<T, V> getSetter();

    void set(T receiver, V value);
}
