/*
 * Builder that Hilt's fragment machinery uses to make a fragment component; it produces the
 * component from the stored components alone.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Holds the singleton and view model components and is created by ViewModelComponentImpl.fragmentComponentBuilder.
 */
public final class ViewModelCBuilder implements FragmentComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ViewModelComponentImpl viewModelComponent;

    public ViewModelCBuilder(SingletonComponentImpl singletonComponent,
                              ActivityRetainedComponentImpl activityRetainedComponent, ViewModelComponentImpl viewModelComponent) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // The fragment is not stored, so every fragment component built here carries the same
        // dependencies regardless of which fragment asked.
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Each build call creates a new FragmentComponentImpl.
        return new FragmentComponentImpl(singletonComponent, viewModelComponent);
    }
}
