/*
 * Describes a type parameter as a classifier with a list of upper bound types.
 */
package app.reflect;

import java.util.List;

import kotlin.reflect.KClassifier;

public interface ReflectTypeParameter extends KClassifier {
    List<ReflectType> getUpperBounds();
}
