/*
 * Lets the user search for and pick a rental location for either the pick-up or the drop-off slot,
 * chosen by position, which onClick flips. updateInputs makes one of srcEditText and textView5 the
 * editable search field, with this activity as its TextWatcher, and shows the other slot's saved
 * location read-only. Each keystroke in onTextChanged pushes the query into DestinationViewModel
 * and restarts its search job. The view model's position, destinations and recent LiveData are
 * observed through handler objects. Picking a row in onLocationSelected logs an analytics event,
 * stores the choice in AppPrefs, sends OneSignal tags and finishes with result code 104.
 */
package com.teldetix.rentalcars.ui.destination;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.binding.DestinationBinding;

import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.DisplayTypeModel;
import com.teldetix.rentalcars.dataprovider.LocationListModel;

import app.location.LocationListFragment;
import app.location.LocationListener;

import ka.DestinationsHandler;
import ka.PositionHandler;
import ka.RecentHandler;
import ka.SearchCoroutine;
import ka.HiltActivity;
import ka.SaveLocationCoroutine;

import org.json.JSONObject;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import app.json.JsonParser;

import app.rental.AppPrefs;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class DestinationActivity5 extends HiltActivity implements TextWatcher, LocationListener, View.OnClickListener {
    /**
     * Which slot is being edited: 0 for pick-up, where srcEditText is the search field, and any
     * other value for drop-off, where textView5 is. It is read from the position extra in onCreate
     * and consulted by onTextChanged, updateInputs and onLocationSelected.
     */
    public int position;

    /**
     * Tab index from the tabpos extra, default 0, copied into the view model's initialTab and
     * tabPosition in onCreate.
     */
    public int tabPos;

    /**
     * Building this in the constructor is possible because ViewModelLazy calls none of its three
     * providers until the first getValue.
     */
    public final ViewModelLazy viewModelDelegate;

    public DestinationBinding binding;

    /**
     * Adapter for search results in desrecycler; this activity is passed in as its listener.
     */
    public LocationListFragment destinationsAdapter;

    /**
     * Adapter for recently used locations in recentRecycler, with the same listener.
     */
    public LocationListFragment recentAdapter;

    public static final int DEFAULT_POSITION = 0;

    public DestinationActivity5() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DestinationViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(this));
    }

    /**
     * The first call must come from onCreate or later, because the store provider needs the
     * activity attached to its application. Later calls return the cached instance.
     */
    public final DestinationViewModel getViewModel() {
        return (DestinationViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Position 1 clears srcEditText; any other value clears textView5.
     */
    public final void clearInput(int position) {
        if (position == 1) {
            DestinationBinding destinationBinding = this.binding;
            if (destinationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Clearing goes through the field's TextWatchers, so if this activity is registered on
            // that field, onTextChanged runs with empty text and clears the results.
            destinationBinding.srcEditText.getText().clear();
            return;
        }
        DestinationBinding destinationBinding = this.binding;
        if (destinationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        destinationBinding.textView5.getText().clear();
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Both branches follow the same order: set the result, read the slot's previously saved
     * location, log an event, start the save coroutine, store the new location as JSON, send two
     * OneSignal tags and finish. Only the preference key, event name and tag names differ.
     */
    @Override // app.location.LocationListener
    public final void onLocationSelected(LocationListModel location) {
        SharedPreferences sharedPref;
        // Set before finish, so in either branch the caller receives result code 104 with an empty
        // Intent.
        setResult(104, new Intent());
        if (this.position == 0) {
            sharedPref = AppPrefs.sharedPref;
            // AppPrefs must be initialized before this screen is used; otherwise this throws
            // UninitializedPropertyAccessException.
            if (sharedPref == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
            String previousJson = sharedPref.getString("pick_up_loc", "");
            // The null guard keeps the empty-string comparison below working on a String.
            if (previousJson == null) {
                previousJson = "";
            }
            // When nothing was saved, the default is returned, no parse is attempted and
            // previousLocation stays null.
            LocationListModel previousLocation = !Intrinsics.areEqual(previousJson, "") ? (LocationListModel) JsonParser.fromJson(previousJson, LocationListModel.class) : null;
            DestinationViewModel viewModel = getViewModel();
            try {
                JSONObject properties = new JSONObject();
                // Android's JSONObject.put removes the key for a null value, so with no earlier
                // pick-up the event has no Previous destination property.
                properties.put("Previous destination", previousLocation != null ? previousLocation.getName() : null);
                properties.put("New destination", location.getName());
                properties.put("New destination type", location.getDisplayType());
                properties.put("New destination ID", location.getId());
                viewModel.mixpanel.track("Selected destination", properties);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveLocationCoroutine(viewModel, location, null));
            } catch (Exception e) {
                // A JSONException or a failure in tracking or launching is only printed. The
                // location is still written to preferences and the screen still closes.
                e.printStackTrace();
            }
            // This replaces the value under pick_up_loc that was read above as the previous
            // location.
            String strJson = new Gson().toJson(location);
            SharedPreferences.Editor editor = AppPrefs.editor;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor.putString("pick_up_loc", strJson);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
            OneSignal.sendTag("carsFrom", location.getCityonly());
            DisplayTypeModel displayType = location.getDisplayType();
            // A location without a display type sends null as the tag value.
            OneSignal.sendTag("carsFromType", displayType != null ? displayType.getType() : null);
            finish();
            return;
        }
        // Drop-off branch: the same steps using drop_off_loc, the Clicked Diff drop-off event and
        // the carsTo tags.
        sharedPref = AppPrefs.sharedPref;
        if (sharedPref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        String previousJson = sharedPref.getString("drop_off_loc", "");
        if (previousJson == null) {
            previousJson = "";
        }
        LocationListModel previousLocation = !Intrinsics.areEqual(previousJson, "") ? (LocationListModel) JsonParser.fromJson(previousJson, LocationListModel.class) : null;
        DestinationViewModel viewModel = getViewModel();
        try {
            JSONObject properties = new JSONObject();
            properties.put("Previous destination", previousLocation != null ? previousLocation.getName() : null);
            properties.put("New destination", location.getName());
            properties.put("New destination type", location.getDisplayType());
            properties.put("New destination ID", location.getId());
            viewModel.mixpanel.track("Clicked Diff drop-off", properties);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveLocationCoroutine(viewModel, location, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strJson = new Gson().toJson(location);
        SharedPreferences.Editor editor = AppPrefs.editor;
        if (editor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        editor.putString("drop_off_loc", strJson);
        editor.apply();
        OneSignal.sendTag("carsTo", location.getCityonly());
        DisplayTypeModel displayType = location.getDisplayType();
        OneSignal.sendTag("carsToType", displayType != null ? displayType.getType() : null);
        finish();
    }

    /**
     * Both textView11 and textView12 flip position (0 becomes 1, anything else becomes 0) and
     * rebuild both fields. A null view or any other id does nothing.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Integer clickedId = v != null ? Integer.valueOf(v.getId()) : null;
        if (clickedId != null && clickedId.intValue() == R.id.textView11) {
            this.position = this.position == 0 ? 1 : 0;
            updateInputs();
        } else if (clickedId != null && clickedId.intValue() == R.id.textView12) {
            this.position = this.position == 0 ? 1 : 0;
            updateInputs();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.bgcolor));
        // Both extras default to 0, so a launch without them opens in pick-up mode on the first
        // tab.
        this.position = getIntent().getIntExtra("position", 0);
        this.tabPos = getIntent().getIntExtra("tabpos", 0);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_destination);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.l\u2026out.activity_destination)");
        // binding is assigned here, before the other methods that dereference it; calling them
        // earlier throws UninitializedPropertyAccessException.
        this.binding = (DestinationBinding) contentView;
        DestinationViewModel viewModel = getViewModel();
        // Overrides the 0 that the view model's constructor put into tabPosition, because
        // initialTab was still unset when the constructor ran.
        viewModel.initialTab = this.tabPos;
        viewModel.tabPosition.setValue(Integer.valueOf(this.tabPos));
        DestinationBinding destinationBinding = this.binding;
        if (destinationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        destinationBinding.setViewModel(viewModel);
        // The lifecycle owner lets the layout's LiveData bindings update while the activity is
        // active.
        destinationBinding.setLifecycleOwner(this);
        this.destinationsAdapter = new LocationListFragment(this);
        destinationBinding.desrecycler.setAdapter(this.destinationsAdapter);
        this.recentAdapter = new LocationListFragment(this);
        destinationBinding.recentRecycler.setAdapter(this.recentAdapter);
        // Observing with this activity as owner removes each observer when the activity is
        // destroyed.
        viewModel.position.observe(this, new LiveDataObserver(new PositionHandler(this)));
        viewModel.destinations.observe(this, new LiveDataObserver(new DestinationsHandler(this)));
        viewModel.recent.observe(this, new LiveDataObserver(new RecentHandler(this)));
        // Runs last, once binding and both adapters exist. It also attaches this activity as
        // TextWatcher to the current search field.
        updateInputs();
    }

    /**
     * Called for whichever field currently has this activity as its watcher. position decides
     * which field's clear icon is updated.
     */
    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        DestinationViewModel viewModel = getViewModel();
        String string = s != null ? s.toString() : null;
        if (string == null) {
            string = "";
        }
        viewModel.searchQuery.setValue(string);
        // An empty query clears the results list at once instead of waiting for the search.
        if (Intrinsics.areEqual(string, "")) {
            viewModel.destinationsMutable.setValue(null);
        }
        viewModel.searching.setValue(Boolean.TRUE);
        // Cancelling the previous job keeps only the latest query running. For example, after
        // typing a, b and c quickly, any unfinished searches for "a" and "ab" are cancelled and
        // only "abc" stays active.
        Job activeJob = viewModel.searchJob;
        if (activeJob != null) {
            activeJob.cancel(null);
        }
        // Runs on the view model's IO scope; onCleared cancels that scope's parent job, which
        // stops this search too.
        viewModel.searchJob = BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchCoroutine(string, viewModel, null));
        // Sets the clear icon of the active field: ivActionClear for srcEditText in position 0,
        // ivActionMore for textView5 otherwise. It is gone while the text is empty.
        if (this.position == 0) {
            DestinationBinding destinationBinding = this.binding;
            if (destinationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable text = destinationBinding.srcEditText.getText();
            if (TextUtils.isEmpty(text)) {
                destinationBinding.ivActionClear.setVisibility(View.GONE);
                return;
            }
            destinationBinding.ivActionClear.setVisibility(View.VISIBLE);
            return;
        }
        DestinationBinding destinationBinding = this.binding;
        if (destinationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text = destinationBinding.textView5.getText();
        if (TextUtils.isEmpty(text)) {
            destinationBinding.ivActionMore.setVisibility(View.GONE);
            return;
        }
        destinationBinding.ivActionMore.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds both fields for the current position. The search field is emptied, made focusable,
     * focused and given this watcher. The other field shows the opposite slot's saved location,
     * cannot take focus and gets this activity as its click listener.
     */
    @SuppressLint({"SetTextI18n"})
    public final void updateInputs() {
        // Both locations are read on every call, although each branch uses only one.
        LocationListModel pickUpLocation = AppPrefs.Prefs.getPickUpLocation();
        LocationListModel dropOffLocation = AppPrefs.Prefs.getDropOffLocation();
        if (this.position == 0) {
            DestinationBinding destinationBinding = this.binding;
            if (destinationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            destinationBinding.textView5.setOnClickListener(this);
            // Removing the watcher before setText keeps the displayed saved name from starting a
            // search.
            destinationBinding.textView5.removeTextChangedListener(this);
            String name = dropOffLocation != null ? dropOffLocation.getName() : null;
            EditText readOnlyField = destinationBinding.textView5;
            // When a code exists, the name is shown with the code in parentheses: name Central and
            // code CTR give "Central (CTR)". A null name leaves the field empty.
            if (name != null) {
                if (dropOffLocation.getApicode() != null) {
                    readOnlyField.setText(dropOffLocation.getName() + " (" + dropOffLocation.getApicode() + ")");
                } else {
                    readOnlyField.setText(dropOffLocation.getName());
                }
            } else {
                readOnlyField.setText("");
            }
            // Not focusable, so tapping it does not open the keyboard.
            readOnlyField.setFocusable(false);
            EditText searchField = destinationBinding.srcEditText;
            // The text is emptied before the watcher is added below, so the reset starts no
            // search.
            searchField.setText("");
            searchField.setFocusable(true);
            searchField.setFocusableInTouchMode(true);
            searchField.requestFocus();
            // Removes the click listener this field had in the other mode.
            destinationBinding.srcEditText.setOnClickListener(null);
            destinationBinding.srcEditText.addTextChangedListener(this);
            Editable text = destinationBinding.srcEditText.getText();
            // The field was just cleared, so this always hides ivActionClear.
            if (TextUtils.isEmpty(text)) {
                destinationBinding.ivActionClear.setVisibility(View.GONE);
            } else {
                destinationBinding.ivActionClear.setVisibility(View.VISIBLE);
            }
            // ivActionMore belongs to textView5, which is not the search field in this mode.
            destinationBinding.ivActionMore.setVisibility(View.GONE);
            return;
        }
        // Drop-off mode: the same steps with the roles of srcEditText and textView5
        // swapped, showing the saved pick-up location.
        DestinationBinding destinationBinding = this.binding;
        if (destinationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        destinationBinding.srcEditText.setOnClickListener(this);
        destinationBinding.srcEditText.removeTextChangedListener(this);
        String name = pickUpLocation != null ? pickUpLocation.getName() : null;
        EditText readOnlyField = destinationBinding.srcEditText;
        if (name != null) {
            if (pickUpLocation.getApicode() != null) {
                readOnlyField.setText(pickUpLocation.getName() + " (" + pickUpLocation.getApicode() + ")");
            } else {
                readOnlyField.setText(pickUpLocation.getName());
            }
        } else {
            readOnlyField.setText("");
        }
        readOnlyField.setFocusable(false);
        EditText searchField = destinationBinding.textView5;
        searchField.setText("");
        searchField.setFocusable(true);
        searchField.setFocusableInTouchMode(true);
        searchField.requestFocus();
        destinationBinding.textView5.setOnClickListener(null);
        destinationBinding.textView5.addTextChangedListener(this);
        Editable text = destinationBinding.textView5.getText();
        if (TextUtils.isEmpty(text)) {
            destinationBinding.ivActionMore.setVisibility(View.GONE);
        } else {
            destinationBinding.ivActionMore.setVisibility(View.VISIBLE);
        }
        // ivActionClear belongs to srcEditText, which is read-only in this mode.
        destinationBinding.ivActionClear.setVisibility(View.GONE);
    }
}
