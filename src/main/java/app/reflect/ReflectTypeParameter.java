package app.reflect;

import java.util.List;

public interface ReflectTypeParameter extends ReflectClassifier {
    /**
     * A type parameter may have several upper bounds, hence a list.
     */
    List<ReflectType> getUpperBounds();
}
