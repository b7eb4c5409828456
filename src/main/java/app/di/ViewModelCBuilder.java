package app.di;

/**
 * Holds the singleton and view model components and is created by ViewModelComponentImpl.d.
 */
public final class ViewModelCBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ViewModelComponentImpl viewModelComponent;

    public ViewModelCBuilder(SingletonComponentImpl singletonComponent,
                              ActivityRetainedComponentImpl activityRetainedComponent, ViewModelComponentImpl viewModelComponent) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
    }
}
