/*
 * Describes something that can be invoked: call takes positional arguments, callBy takes arguments
 * keyed by parameter, and the remaining methods describe its signature.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import kotlin.reflect.KAnnotatedElement;

public interface ReflectCallable<R> extends KAnnotatedElement {
    R call(Object... args);

    Object callBy(Map<ReflectParameter, ?> args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    List<ReflectParameter> getParameters();

    ReflectType getReturnType();

    String getName();
}
