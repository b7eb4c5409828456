package app.reflect;

/**
 * This joins the callable contract with jb.a_2 over the same result type R.
 */
public interface ReflectFunction<R> extends ReflectCallable<R>, kotlin.Function<R> {
}
