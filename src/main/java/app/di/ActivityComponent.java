package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Abstract base of ActivityRetainedComponentImpl; its body declares nothing beyond the interfaces.
 */
public abstract class ActivityComponent
        implements ActivityRetainedComponent,
        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
