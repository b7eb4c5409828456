package app.di;

import app.caching.CachedProvider;
import app.lifecycle.RetainedScope;
import app.providers.ValueProvider;
import app.viewmodel.RetainedScopeImpl;

public final class ActivityRetainedComponentImpl extends ActivityComponent {
    public ValueProvider<RetainedScope> serviceProvider;

    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent = this;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // initialize runs inside the constructor, so serviceProvider is set before a() can be
        // called.
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // InstanceProvider builds a new RetainedScopeImpl on every get, and a() reaches it only
        // through the CachedProvider wrapper.
        this.serviceProvider = CachedProvider.wrap(new InstanceProvider<>());
    }

    @Override
    public RetainedScope a() {
        return serviceProvider.get();
    }

    public static final class InstanceProvider<T> implements ValueProvider<T> {
        @Override
        public T get() {
            // The unchecked cast only holds when T is a supertype of RetainedScopeImpl.
            return (T) new RetainedScopeImpl();
        }
    }

    @Override
    public ActivityRetainedBuilder b() {
        return new ActivityRetainedBuilder(singletonComponent, activityRetainedComponent);
    }
}
