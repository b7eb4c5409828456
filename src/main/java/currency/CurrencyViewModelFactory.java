/*
 * Builds a CurrencyViewModel from the given application for a ViewModelProvider and rejects any
 * class CurrencyViewModel cannot be assigned to. Asking for ViewModel itself also yields a
 * CurrencyViewModel, because the check accepts supertypes.
 */
package currency;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class CurrencyViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public CurrencyViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(CurrencyViewModel.class)) {
            return (T) new CurrencyViewModel(this.application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
