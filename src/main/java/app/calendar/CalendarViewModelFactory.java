/*
 * Builds CalendarViewModel with the stored Application for a ViewModelProvider. Any requested
 * class that CalendarViewModel is not assignable to throws IllegalArgumentException.
 */
package app.calendar;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class CalendarViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public CalendarViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        if (cls.isAssignableFrom(CalendarViewModel.class)) {
            return (T) new CalendarViewModel(this.application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
