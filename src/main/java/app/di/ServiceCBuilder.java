package app.di;

/**
 * Carries only the singleton component and is created by SingletonComponentImpl.serviceComponentBuilder.
 */
public final class ServiceCBuilder {
    public final SingletonComponentImpl singletonComponent;

    public ServiceCBuilder(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
