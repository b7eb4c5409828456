package app.reflect;

/**
 * This joins the callable contract with kotlin.Function over the same result type R.
 */
public interface ReflectFunction<R> extends ReflectCallable<R>, kotlin.Function<R> {
}
