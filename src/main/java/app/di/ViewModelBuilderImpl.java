/*
 * Builder Hilt uses to create the view-model component: it records the singleton and retained
 * components and turns them into a fresh ViewModelFactories on build.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelBuilderImpl
		implements ViewModelComponentBuilder {
	public final SingletonComponentImpl singletonComponent;
	public final ActivityRetainedComponentImpl activityRetainedComponent;

	public ViewModelBuilderImpl(SingletonComponentImpl singletonComponent,
								 ActivityRetainedComponentImpl activityRetainedComponent) {
		this.singletonComponent = singletonComponent;
		this.activityRetainedComponent = activityRetainedComponent;
	}

	// None of the view models takes a SavedStateHandle or a ViewModelLifecycle.
	@Override
	public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
		// Returning this lets the caller chain straight on to viewModelLifecycle and build.
		return this;
	}

	@Override
	public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
		return this;
	}

	@Override
	public ViewModelComponent build() {
		// Each build yields a new ViewModelFactories, but its providers draw on the shared
		// singleton component.
		return new ViewModelFactories(singletonComponent, activityRetainedComponent);
	}
}
