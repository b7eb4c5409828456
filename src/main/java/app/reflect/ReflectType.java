package app.reflect;

public interface ReflectType extends ReflectElement {
    ReflectClassifier getClassifier();

    /**
     * Nullability is reported apart from the classifier that names the type.
     */
    boolean isMarkedNullable();
}
