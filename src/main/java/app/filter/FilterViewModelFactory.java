/*
 * ViewModelProvider factory that builds FilterViewModel from the stored application and the
 * FilterModel, which may be null.
 */
package app.filter;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.teldetix.rentalcars.dataprovider.FilterModel;

/**
 * Creates {@link FilterViewModel} instances for the given filter data.
 */
public final class FilterViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final FilterModel filterModel;

    public FilterViewModelFactory(Application application, FilterModel filterModel) {
        this.application = application;
        this.filterModel = filterModel;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts FilterViewModel or any supertype of it that is requested, such
        // as ViewModel; any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(FilterViewModel.class)) {
            return (T) new FilterViewModel(application, filterModel);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
