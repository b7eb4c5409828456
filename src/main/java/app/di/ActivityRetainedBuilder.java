package app.di;

/**
 * Holds the singleton and retained components together. It is returned by
 * ActivityRetainedComponentImpl.activityComponentBuilder and keeps no other state.
 */
public final class ActivityRetainedBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityRetainedBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
