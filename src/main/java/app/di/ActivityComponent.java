package app.di;

import app.components.ComponentMarker;
import app.scopes.RetainedComponent;

/**
 * Abstract base of ActivityRetainedComponentImpl; its body declares nothing beyond the interfaces.
 */
public abstract class ActivityComponent
        implements RetainedComponent, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, ComponentMarker {
}
