package app.di;

import app.components.ComponentMarker;
import app.viewmodel.ViewModelMaps;

/**
 * Base of ViewModelFactories, which supplies viewModelMap for the entry point.
 */
public abstract class HiltViewModelBase implements ViewModelMaps.MapEntryPoint, ComponentMarker {
}
