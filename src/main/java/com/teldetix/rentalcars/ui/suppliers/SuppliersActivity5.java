/*
 * Shows one filter category at a time. onCreate reads a FilterModel ("filterData") and a category
 * title ("item") from the launching intent and inflates activity_suppliers through data binding.
 * It then hands lists from the model to two CarClassAdapter instances bound to firstList and
 * secondList, and the title picks which model list is shown. Only the locations title fills the
 * second list and toggles label and list visibility. The FilterListener callbacks do no work
 * beyond the argument checks in submitItems.
 */
package com.teldetix.rentalcars.ui.suppliers;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.CategoryBinding;

import app.clicks.ResetClickListener;

import app.filter.CarClassAdapter;
import app.filter.FilterListener;

import androidx.core.content.ContextCompat;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.FilterModel;
import com.teldetix.rentalcars.dataprovider.OptionModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import java.util.Collections;

import o8.ClickListener;

import sa.SupplierClickHandler;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

public final class SuppliersActivity5 extends AppCompatActivity implements FilterListener {
    /**
     * Passed to SupplierClickHandler for the back button, while the clear button passes 1.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Set in onCreate from the data-binding result. Every read checks it for null first and throws
     * UninitializedPropertyAccessException naming "binding" if it is still unset.
     */
    public CategoryBinding binding;

    /**
     * Feeds firstList and is used by every recognised title, holding car classes, non-airport
     * locations, agencies, features or sites.
     */
    public CarClassAdapter firstListAdapter;

    /**
     * Feeds secondList; only the locations title submits items to it (airport locations).
     */
    public CarClassAdapter secondListAdapter;

    /**
     * Title of the category being shown; onCreate replaces it with the "item" extra and matches it
     * against string resources to pick which list to fill.
     */
    public String item = "";

    /**
     * Null when the intent carries no FilterModel; each branch in onCreate then submits an empty
     * list instead.
     */
    public FilterModel filterData;

    @Override
    public void onFilterChanged(String item) {
    }

    @Override
    public void onSortChanged(String item) {
    }

    @Override
    public void submitItems(ArrayList<OptionModel> list, String title) {
        // Rejects a null list or title with an exception naming the parameter; the arguments are
        // not used otherwise.
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(title, "title");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Colours the status bar with R.color.bgcolor before the layout is set.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bgcolor));
        Serializable serializableExtra = getIntent().getSerializableExtra("filterData");
        // A missing extra, or one of another type, leaves filterData null; every branch below then
        // falls back to an empty list.
        this.filterData = serializableExtra instanceof FilterModel ? (FilterModel) serializableExtra : null;
        // A missing "item" extra becomes an empty string, so the field always holds a non-null
        // title for the comparisons and title.setText below.
        String item = getIntent().getStringExtra("item");
        if (item == null) {
            item = "";
        }
        this.item = item;
        // The returned binding is cast to CategoryBinding, which exposes the views used below: the
        // two lists and labels, the title and the four buttons.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_suppliers);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.layout.activity_suppliers)");
        this.binding = (CategoryBinding) viewDataBinding;
        // Both adapters get this activity and the same "policy" string; they differ only in which
        // view and which data they receive.
        this.firstListAdapter = new CarClassAdapter(this, "policy");
        this.secondListAdapter = new CarClassAdapter(this, "policy");
        // A binding or adapter that is still null makes the Kotlin Intrinsics call throw
        // UninitializedPropertyAccessException. Because that call always throws, the following
        // throw null is never reached.
        CategoryBinding categoryBinding = this.binding;
        if (categoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CarClassAdapter carClassAdapter = this.firstListAdapter;
        if (carClassAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firstListAdapter");
            throw null;
        }
        // Adapters are attached to their views before any items are submitted, so the later
        // submitItems calls update lists that are already bound.
        categoryBinding.firstList.setAdapter(carClassAdapter);
        CategoryBinding categoryBinding3 = this.binding;
        if (categoryBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CarClassAdapter carClassAdapter2 = this.secondListAdapter;
        if (carClassAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondListAdapter");
            throw null;
        }
        categoryBinding3.secondList.setAdapter(carClassAdapter2);
        // Titles are compared with localized string resources, so the caller must pass the exact
        // current-locale text of car_type, locations, suppliers, options or booksites. Any other
        // title leaves both adapters without submitted items.
        if (Intrinsics.areEqual(this.item, getString(R.string.car_type))) {
            FilterModel filterModel = this.filterData;
            // A null model and a null getCarClass() result both become an empty list, so
            // submitItems never receives null.
            List<OptionModel> carClass = filterModel != null ? filterModel.getCarClass() : null;
            if (carClass == null) {
                carClass = Collections.emptyList();
            }
            CarClassAdapter carClassAdapter3 = this.firstListAdapter;
            if (carClassAdapter3 != null) {
                carClassAdapter3.submitItems(carClass);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firstListAdapter");
                throw null;
            }
        } else if (Intrinsics.areEqual(this.item, getString(R.string.locations))) {
            // Non-airport and airport locations go to separate lists; an empty list is hidden with its label
            FilterModel filterModel = this.filterData;
            // Both location lists are read up front and null-defaulted, so visibility can be
            // decided before either adapter is filled.
            List<OptionModel> pickUpNonAirportLocation = filterModel != null ? filterModel.getPickUpNonAirportLocation() : null;
            if (pickUpNonAirportLocation == null) {
                pickUpNonAirportLocation = Collections.emptyList();
            }
            List<OptionModel> pickUpAirportLocation = filterModel != null ? filterModel.getPickUpAirportLocation() : null;
            if (pickUpAirportLocation == null) {
                pickUpAirportLocation = Collections.emptyList();
            }
            // For example, a model with 3 non-airport and 0 airport locations shows firstLabel and
            // firstList and hides secondLabel and secondList.
            if (pickUpNonAirportLocation.isEmpty()) {
                CategoryBinding categoryBinding4 = this.binding;
                if (categoryBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 is View.GONE, so the label and list take no layout space. The 0 in the other
                // branch is View.VISIBLE, set explicitly so the result does not depend on the
                // layout's default visibility.
                categoryBinding4.firstLabel.setVisibility(8);
                CategoryBinding categoryBinding5 = this.binding;
                if (categoryBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryBinding5.firstList.setVisibility(8);
            } else {
                CategoryBinding categoryBinding6 = this.binding;
                if (categoryBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryBinding6.firstLabel.setVisibility(0);
                CategoryBinding categoryBinding7 = this.binding;
                if (categoryBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryBinding7.firstList.setVisibility(0);
            }
            // The airport list controls the second label and list independently of the first pair,
            // so both pairs end up hidden when the model has no locations at all.
            if (pickUpAirportLocation.isEmpty()) {
                CategoryBinding categoryBinding8 = this.binding;
                if (categoryBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryBinding8.secondLabel.setVisibility(8);
                CategoryBinding categoryBinding9 = this.binding;
                if (categoryBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryBinding9.secondList.setVisibility(8);
            } else {
                CategoryBinding categoryBinding10 = this.binding;
                if (categoryBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryBinding10.secondLabel.setVisibility(0);
                CategoryBinding categoryBinding11 = this.binding;
                if (categoryBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryBinding11.secondList.setVisibility(0);
            }
            CarClassAdapter carClassAdapter4 = this.firstListAdapter;
            if (carClassAdapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firstListAdapter");
                throw null;
            }
            // An empty list is still submitted even when its view is hidden, so both adapters
            // receive data for this title.
            carClassAdapter4.submitItems(pickUpNonAirportLocation);
            CarClassAdapter carClassAdapter5 = this.secondListAdapter;
            if (carClassAdapter5 != null) {
                carClassAdapter5.submitItems(pickUpAirportLocation);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("secondListAdapter");
                throw null;
            }
        } else if (Intrinsics.areEqual(this.item, getString(R.string.suppliers))) {
            // Agencies fill firstList only. secondList keeps its adapter but receives no items,
            // and its visibility is left as the layout sets it.
            FilterModel filterModel = this.filterData;
            List<OptionModel> agency = filterModel != null ? filterModel.getAgency() : null;
            if (agency == null) {
                agency = Collections.emptyList();
            }
            CarClassAdapter carClassAdapter6 = this.firstListAdapter;
            if (carClassAdapter6 != null) {
                carClassAdapter6.submitItems(agency);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firstListAdapter");
                throw null;
            }
        } else if (Intrinsics.areEqual(this.item, getString(R.string.options))) {
            // Features follow the same null-to-empty pattern and fill firstList alone.
            FilterModel filterModel = this.filterData;
            List<OptionModel> features = filterModel != null ? filterModel.getFeatures() : null;
            if (features == null) {
                features = Collections.emptyList();
            }
            CarClassAdapter carClassAdapter7 = this.firstListAdapter;
            if (carClassAdapter7 != null) {
                carClassAdapter7.submitItems(features);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firstListAdapter");
                throw null;
            }
        } else if (Intrinsics.areEqual(this.item, getString(R.string.booksites))) {
            // Booking sites fill firstList alone; a missing model again yields an empty list.
            FilterModel filterModel = this.filterData;
            List<OptionModel> sites = filterModel != null ? filterModel.getSites() : null;
            if (sites == null) {
                sites = Collections.emptyList();
            }
            CarClassAdapter carClassAdapter8 = this.firstListAdapter;
            if (carClassAdapter8 != null) {
                carClassAdapter8.submitItems(sites);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firstListAdapter");
                throw null;
            }
        }
        CategoryBinding categoryBinding12 = this.binding;
        if (categoryBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The header shows the raw title from the intent, even when it matched no branch above.
        categoryBinding12.title.setText(this.item);
        CategoryBinding categoryBinding13 = this.binding;
        if (categoryBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The back and clear buttons share the SupplierClickHandler class and differ only in the
        // int passed (DEFAULT_MODE here, 1 on clearButton).
        categoryBinding13.backButton.setOnClickListener(new SupplierClickHandler(this, DEFAULT_MODE));
        CategoryBinding categoryBinding14 = this.binding;
        if (categoryBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The apply and reset listeners likewise receive this activity plus a fixed int, 3 and 4.
        categoryBinding14.applyButton.setOnClickListener(new ClickListener(this, 3));
        CategoryBinding categoryBinding15 = this.binding;
        if (categoryBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        categoryBinding15.resetButton.setOnClickListener(new ResetClickListener(this, 4));
        CategoryBinding categoryBinding16 = this.binding;
        if (categoryBinding16 != null) {
            categoryBinding16.clearButton.setOnClickListener(new SupplierClickHandler(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
