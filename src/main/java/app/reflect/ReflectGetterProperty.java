/*
 * Describes a callable property whose getter is itself a function, with HasGetter linking that
 * getter back to its property.
 */
package app.reflect;

public interface ReflectGetterProperty<V> extends ReflectCallable<V> {

    public static interface GetterFunction<V> extends HasGetter<V>, ReflectFunction<V> {
    }

    GetterFunction<V> getGetter();

    public static interface HasGetter<V> {
        ReflectGetterProperty<V> getProperty();
    }
}
