/*
 * Factory that builds a SearchMainViewModel from the stored application and mode.
 */
package app.searchmain;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory{
    public final Application application;
    public final int mode;
    public ViewModelFactory(Application application, int mode) {
        super();
        this.application = application;
        this.mode = mode;
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {

        // The check accepts SearchMainViewModel or any supertype, so asking for ViewModel.class
        // also returns one; any other class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(SearchMainViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");

        }
        SearchMainViewModel viewModel = new SearchMainViewModel(this.application, this.mode);
        return ((T) viewModel);
    }
}
