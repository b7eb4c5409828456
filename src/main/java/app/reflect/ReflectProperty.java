package app.reflect;

/**
 * A property is at once a declaration, an element and a classifier.
 */
public interface ReflectProperty<T> extends ReflectDeclaration, ReflectElement, ReflectClassifier {
    String getDebugString();

    T getBoundReceiver();

    boolean isLateinit();

    String getSignature();

    boolean isExternal();

    boolean isConst();
}
