/*
 * An activity base that replaces the default ViewModel factory with one built from the
 * application's Dagger components. hiltFactory takes the singleton component from the application
 * and makes a new retained component for it. It then passes the known view model keys, the
 * fallback factory and a builder to HiltViewModelFactory.
 */
package ka;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;
import app.di.ViewModelBuilderImpl;
import app.di.ViewModelFactories;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of DestinationActivity5: its view models come from the application's component.
 */
public abstract class HiltActivity extends AppCompatActivity {
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hiltFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The view models named in ViewModelFactories are built by it; any other falls to the delegate.
     */
    public static ViewModelProvider.Factory hiltFactory(Context context, ViewModelProvider.Factory delegate) {
        // The application context must implement GeneratedComponentManager and return a
        // SingletonComponentImpl; otherwise these casts throw ClassCastException.
        SingletonComponentImpl singleton = (SingletonComponentImpl) ((GeneratedComponentManager<?>) context.getApplicationContext()).generatedComponent();
        ActivityRetainedComponentImpl retained = new ActivityRetainedComponentImpl(singleton);
        return new HiltViewModelFactory(new ViewModelFactories(singleton, retained).getHiltViewModelMap().keySet(), delegate, new ViewModelBuilderImpl(singleton, retained));
    }
}
