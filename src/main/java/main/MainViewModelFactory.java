/*
 * Ignores the requested class and always builds a MainViewModel on the stored application. If any
 * other class is requested, the erased cast passes here and a ClassCastException appears only
 * where the caller uses the result.
 */
package main;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.main.MainViewModel;

/**
 * Builds the main screen's view model on the application.
 */
public final class MainViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public MainViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new MainViewModel(application);
    }
}
