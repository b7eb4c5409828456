/*
 * Abstract root component type combining the application injector with Hilt's fragment context-fix
 * entry point.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonComponent
        implements CarRentalBaseInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        GeneratedComponent {
}
