/*
 * Declares the holder for a currency list screen. The subclass constructor supplies a recycler, an
 * image view and a search field, and viewModel is the one bindable variable, which setViewModel
 * updates.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import currency.CurrencyViewModel;

public abstract class CashListBinding extends ViewDataBinding {


    public CashListBinding(@NonNull Object bindingComponent, @NonNull View root_, RecyclerView cashrecycler,
                              ImageView imageView, EditText search) {
        // The last argument is the number of observed fields, and this layout observes none.
        super(bindingComponent, root_, 0);

        recyclerView = cashrecycler;
        this.imageView = imageView;
        searchInput = search;
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final EditText searchInput;

    public abstract void setViewModel(@Nullable CurrencyViewModel mViewModel);


    @Bindable
    @Nullable
    public CurrencyViewModel viewModel;
}
