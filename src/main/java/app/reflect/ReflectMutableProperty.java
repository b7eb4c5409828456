package app.reflect;

public interface ReflectMutableProperty<V> extends ReflectGetterProperty<V> {
    ReflectMutablePropertySetter<V> getSetter();

    /**
     * The setter is a function with kotlin.Unit as result, and it links back to its property.
     */
    interface ReflectMutablePropertySetter<V> extends HasGetter<V>, ReflectFunction<kotlin.Unit> {
    }
}
