package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends ActivityComponent {
    public Provider<ActivityRetainedLifecycle> serviceProvider;

    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent = this;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // initialize runs inside the constructor, so serviceProvider is set before getActivityRetainedLifecycle() can be
        // called.
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // InstanceProvider builds a new RetainedLifecycleImpl on every get, and getActivityRetainedLifecycle() reaches it only
        // through the CachedProvider wrapper.
        this.serviceProvider = DoubleCheck.provider(new InstanceProvider<>());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return serviceProvider.get();
    }

    public static final class InstanceProvider<T> implements Provider<T> {
        @Override
        public T get() {
            // The unchecked cast only holds when T is a supertype of RetainedLifecycleImpl.
            return (T) new RetainedLifecycleImpl();
        }
    }

    public ActivityRetainedBuilder activityComponentBuilder() {
        return new ActivityRetainedBuilder(singletonComponent, activityRetainedComponent);
    }
}
