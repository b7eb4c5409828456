/*
 * Ignores the requested class and always returns a new SettingsViewModel built on the stored
 * application. The cast to T is unchecked, so asking for another type fails with
 * ClassCastException at the caller.
 */
package app.settings2;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the settings view model on the application.
 */
public final class SettingsViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public SettingsViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new SettingsViewModel(application);
    }
}
