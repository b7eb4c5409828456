/*
 * Wires the currency screen together. It binds the layout to a CurrencyViewModel from its factory
 * and fills the RecyclerView through a CurrencyAdapter. It reacts to two LiveData streams, the
 * currency list and the selected index, through observers wrapped in LiveDataObserver. Text typed
 * in the search field goes to CurrencySearchWatcher.
 */
package com.teldetix.rentalcars.ui.currency;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.RegionModel;
import com.teldetix.rentalcars.ui.region.LiveDataObserver;

import app.binding.CashListBinding;
import app.region.RegionListener;
import currency.CurrencyAdapter;
import currency.CurrencyBackHandler;
import currency.CurrencyListObserver;
import currency.CurrencySearchWatcher;
import currency.CurrencyViewModel;
import currency.CurrencyViewModelFactory;

/**
 * Currency picker: lists the currencies, filters them as the user types, and saves the chosen
 * one as the currency of the region stored under region_obj.
 */
public final class CurrencyActivity5 extends AppCompatActivity implements RegionListener {
    public CashListBinding binding;
    public CurrencyViewModel viewModel;
    public CurrencyAdapter currencyAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bgcolor));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_currency);
        viewModel = new ViewModelProvider(this, new CurrencyViewModelFactory(getApplication())).get(CurrencyViewModel.class);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner, the layout's binding expressions would not observe LiveData
        // on viewModel, and the bound views would not update.
        binding.setLifecycleOwner(this);

        currencyAdapter = new CurrencyAdapter(this);
        binding.recyclerView.setAdapter(currencyAdapter);
        // Both observers are tied to this activity's lifecycle, so they deliver only while it is
        // started and are removed on destroy.
        viewModel.currencyListLive.observe(this, new LiveDataObserver(new CurrencyListObserver(this)));
        viewModel.selectedIndexLive.observe(this, new LiveDataObserver(new CurrencyBackHandler(this)));
        binding.searchInput.addTextChangedListener(new CurrencySearchWatcher(this));
    }

    /**
     * Has no effect on this screen; RegionListener requires it.
     */
    @Override
    public final void onRegionSelected(RegionModel regionModel) {
    }

    /** The chosen currency is already saved and checked by the adapter; the screen stays. */
    @Override
    public final void onRegionsChanged() {
    }
}
