/*
 * Abstract activity-level component type that ViewModelComponentImpl extends; it joins the two
 * activity injectors with Hilt's activity entry points for view-model factories and fragment
 * component building.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.host.HostActivityInjector;
import app.screen.ScreenActivityInjector;

public abstract class ViewModelComponent implements HostActivityInjector, ScreenActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent, GeneratedComponent {
}
