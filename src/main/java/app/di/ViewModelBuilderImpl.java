package app.di;

import app.builder.ViewModelBuilder;

/**
 * Holds the two parent components that view model creation draws on; ViewModelComponentImpl passes
 * both in.
 */
public final class ViewModelBuilderImpl
		implements ViewModelBuilder {
	public final SingletonComponentImpl singletonComponent;

	public final ActivityRetainedComponentImpl activityRetainedComponent;

	public ViewModelBuilderImpl(SingletonComponentImpl singletonComponent,
								 ActivityRetainedComponentImpl activityRetainedComponent) {
		this.singletonComponent = singletonComponent;
		this.activityRetainedComponent = activityRetainedComponent;
	}
}
