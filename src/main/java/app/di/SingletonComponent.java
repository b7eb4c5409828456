package app.di;

import app.components.ComponentMarker;
import app.contextfix.ContextFix;

/**
 * Abstract base of SingletonComponentImpl; its body declares nothing beyond the interfaces.
 */
public abstract class SingletonComponent
        implements CarRentalBaseInjector, ContextFix.FlagSource,
        dagger.hilt.android.internal.managers.c_2.a_2, ComponentMarker {
}
