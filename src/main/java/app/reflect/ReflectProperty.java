/*
 * Describes property metadata, such as its signature, debug string, bound receiver, and lateinit,
 * external and const flags.
 */
package app.reflect;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KDeclarationContainer;

public interface ReflectProperty<T> extends KDeclarationContainer, KAnnotatedElement, KClassifier {
    String getDebugString();

    T getBoundReceiver();

    boolean isLateinit();

    String getSignature();

    boolean isExternal();

    boolean isConst();
}
