package app.reflect;

import wb.a_2;

public interface ReflectFieldProperty<V> extends ReflectGetterProperty<V>, a_2<V> {

    public static interface ReflectFieldPropertyGetter<V> extends GetterFunction<V>, a_2<V> {
    }

    ReflectFieldPropertyGetter<V> getGetter();

    /**
     * The value is read without any receiver, unlike the indexed form.
     */
    V getValue();
}
