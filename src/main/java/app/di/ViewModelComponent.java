package app.di;

import app.components.ComponentMarker;
import app.host.HostActivityInjector;
import app.screen.ScreenActivityInjector;
import app.viewmodel.ActivityViewModelEntryPoint;

/**
 * Abstract component type; ViewModelComponentImpl supplies its injector and entry-point methods.
 */
public abstract class ViewModelComponent implements HostActivityInjector, ScreenActivityInjector,
        ActivityViewModelEntryPoint, dagger.hilt.android.internal.managers.f.a_2, ComponentMarker {
}
