/*
 * Describes a type by its classifier and whether it is marked nullable.
 */
package app.reflect;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KClassifier;

public interface ReflectType extends KAnnotatedElement {
    KClassifier getClassifier();

    boolean isMarkedNullable();
}
