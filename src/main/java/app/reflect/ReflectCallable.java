package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * call takes arguments by position, while callBy takes one holder and declares checked exceptions.
 */
public interface ReflectCallable<R> extends ReflectElement {
    R call(Object... args);

    Object callBy(wa.a_2.b_2 args) throws ec.a_2, InstantiationException, InvocationTargetException;

    List<ReflectParameter> getParameters();

    ReflectType getReturnType();

    String getName();
}
