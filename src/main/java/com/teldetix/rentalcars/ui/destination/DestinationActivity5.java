package com.teldetix.rentalcars.ui.destination;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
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
import ka.HiltActivity;
import ka.PositionHandler;
import ka.RecentHandler;
import ka.SaveLocationCoroutine;
import ka.SearchCoroutine;

import org.json.JSONObject;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import app.json.JsonParser;

import app.rental.AppPrefs;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Screen for choosing a pick-up location (position 0) or a drop-off location. One input is the
 * live search field. The other shows, read-only, the saved location of the opposite kind.
 */
public final class DestinationActivity5 extends HiltActivity implements TextWatcher, LocationListener, View.OnClickListener {
    /**
     * 0 means pick-up; every other value is treated as drop-off. onClick toggles between 0 and 1,
     * so any other value from the intent becomes 0 on the first toggle.
     */
    public int position;

    /**
     * Copied into the view model's initialTab and tabPosition in onCreate.
     */
    public int tabPos;

    public final ViewModelLazy viewModelDelegate;

    public DestinationBinding binding;

    public LocationListFragment destinationsAdapter;

    public LocationListFragment recentAdapter;

    public static final int DEFAULT_POSITION = 0;

    /**
     * The view model is created lazily on the first getViewModel call, from the activity's own
     * store and factory, so it outlives configuration changes. getViewModel must not run before
     * the activity is attached, since the store comes from it.
     */
    public DestinationActivity5() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DestinationViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(this));
    }

    public final DestinationViewModel getViewModel() {
        return (DestinationViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Position 1 clears searchInput; any other value clears destinationInput.
     */
    public final void clearInput(int position) {
        if (position == 1) {
            DestinationBinding destinationBinding = this.binding;
            if (destinationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            destinationBinding.srcEditText.getText().clear();
            return;
        }
        DestinationBinding destinationBinding2 = this.binding;
        if (destinationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        destinationBinding2.textView5.getText().clear();
    }

    /**
     * Left empty; all search work happens in onTextChanged.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Records the chosen location for the current position. Position 0 saves it under
     * "pick_up_loc", anything else under "drop_off_loc". Both branches track the change, send push
     * tags and close the screen.
     */
    @Override // app.location.LocationListener
    public final void onLocationSelected(LocationListModel location) {
        SharedPreferences sharedPreferencesGetSharedPref;
        // Result code 104 comes with an empty intent, so the caller gets no location from the
        // intent and has to read it from the saved preference.
        setResult(104, new Intent());
        if (this.position == 0) {
            sharedPreferencesGetSharedPref = AppPrefs.sharedPref;
            if (sharedPreferencesGetSharedPref == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
            // The previous value is read before the new one is written below, so the event's
            // "Previous destination" is the old choice.
            String string = sharedPreferencesGetSharedPref.getString("pick_up_loc", "");
            if (string == null) {
                string = "";
            }
            // An empty stored string means nothing was chosen yet. The previous location then
            // stays null, and JSONObject.put with a null value drops the "Previous destination"
            // key from the event.
            LocationListModel locationListModel = !Intrinsics.areEqual(string, "") ? (LocationListModel) JsonParser.fromJson(string, LocationListModel.class) : null;
            DestinationViewModel viewModel = getViewModel();
            // Tracking and the launched coroutine are best effort. Any exception is printed, and
            // the location is still saved and the screen still closes.
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("Previous destination", locationListModel != null ? locationListModel.getName() : null);
                jSONObject.put("New destination", location.getName());
                jSONObject.put("New destination type", location.getDisplayType());
                jSONObject.put("New destination ID", location.getId());
                viewModel.mixpanel.track("Selected destination", jSONObject);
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
            editor.putString("pick_up_loc", strJson);
            SharedPreferences.Editor editor2 = AppPrefs.editor;
            if (editor2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the caller sees the new value as soon as this screen finishes.
            editor2.apply();
            // Tags use the city only. The type tag is sent as null when the location has no
            // display type.
            OneSignal.sendTag("carsFrom", location.getCityonly());
            DisplayTypeModel displayType = location.getDisplayType();
            OneSignal.sendTag("carsFromType", displayType != null ? displayType.getType() : null);
            finish();
            return;
        }
        // Drop-off branch: the same steps as above, with the "drop_off_loc" key, the "Clicked Diff
        // drop-off" event and the carsTo tags.
        sharedPreferencesGetSharedPref = AppPrefs.sharedPref;
        if (sharedPreferencesGetSharedPref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        String string2 = sharedPreferencesGetSharedPref.getString("drop_off_loc", "");
        if (string2 == null) {
            string2 = "";
        }
        LocationListModel locationListModel2 = !Intrinsics.areEqual(string2, "") ? (LocationListModel) JsonParser.fromJson(string2, LocationListModel.class) : null;
        DestinationViewModel viewModel2 = getViewModel();
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("Previous destination", locationListModel2 != null ? locationListModel2.getName() : null);
            jSONObject2.put("New destination", location.getName());
            jSONObject2.put("New destination type", location.getDisplayType());
            jSONObject2.put("New destination ID", location.getId());
            viewModel2.mixpanel.track("Clicked Diff drop-off", jSONObject2);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveLocationCoroutine(viewModel2, location, null));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        String strJson2 = new Gson().toJson(location);
        SharedPreferences.Editor editor3 = AppPrefs.editor;
        if (editor3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        editor3.putString("drop_off_loc", strJson2);
        SharedPreferences.Editor editor4 = AppPrefs.editor;
        if (editor4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        editor4.apply();
        OneSignal.sendTag("carsTo", location.getCityonly());
        DisplayTypeModel displayType2 = location.getDisplayType();
        OneSignal.sendTag("carsToType", displayType2 != null ? displayType2.getType() : null);
        finish();
    }

    /**
     * Both textView11 and textView12 swap between pick-up and drop-off and rebuild the inputs. A
     * null view or any other id does nothing.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Integer numValueOf = v != null ? Integer.valueOf(v.getId()) : null;
        if (numValueOf != null && numValueOf.intValue() == R.id.textView11) {
            this.position = this.position == 0 ? 1 : 0;
            updateInputs();
        } else if (numValueOf != null && numValueOf.intValue() == R.id.textView12) {
            this.position = this.position == 0 ? 1 : 0;
            updateInputs();
        }
    }

    /**
     * Order matters. The binding must be set before anything reads this.binding, because every
     * access throws while it is unset. updateInputs runs last, after the binding, adapters and
     * observers are in place.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.bgcolor));
        // Missing extras default to 0, meaning pick-up mode and the first tab.
        this.position = getIntent().getIntExtra("position", 0);
        int intExtra = getIntent().getIntExtra("tabpos", 0);
        this.tabPos = intExtra;
        ViewDataBinding viewDataBindingSetContentView = DataBindingUtil.setContentView(this, R.layout.activity_destination);
        Intrinsics.checkNotNullExpressionValue(viewDataBindingSetContentView, "setContentView(this, R.l\u2026out.activity_destination)");
        this.binding = (DestinationBinding) viewDataBindingSetContentView;
        DestinationViewModel viewModel = getViewModel();
        // This runs on every onCreate, so after recreation the tab returns to the intent's value
        // even though the view model keeps the rest of its state.
        int i = this.tabPos;
        viewModel.initialTab = i;
        viewModel.tabPosition.setValue(Integer.valueOf(i));
        DestinationBinding destinationBinding = this.binding;
        if (destinationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        destinationBinding.setViewModel(getViewModel());
        DestinationBinding destinationBinding2 = this.binding;
        if (destinationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Lets the layout's LiveData bindings to the view model update while this activity is
        // active.
        destinationBinding2.setLifecycleOwner(this);
        this.destinationsAdapter = new LocationListFragment(this);
        DestinationBinding destinationBinding3 = this.binding;
        if (destinationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        destinationBinding3.desrecycler.setAdapter(this.destinationsAdapter);
        this.recentAdapter = new LocationListFragment(this);
        DestinationBinding destinationBinding4 = this.binding;
        if (destinationBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        destinationBinding4.recentRecycler.setAdapter(this.recentAdapter);
        DestinationViewModel viewModel2 = getViewModel();
        // These observers are bound to this activity's lifecycle and are removed when it is
        // destroyed, so a recreated activity registers fresh ones and does not keep the old ones.
        LiveData liveData = viewModel2.position;
        Function1 function1 = new PositionHandler(this);
        liveData.observe(this, new LiveDataObserver(function1));
        LiveData liveData2 = viewModel2.destinations;
        Function1 function12 = new DestinationsHandler(this);
        liveData2.observe(this, new LiveDataObserver(function12));
        LiveData liveData3 = viewModel2.recent;
        Function1 function13 = new RecentHandler(this);
        liveData3.observe(this, new LiveDataObserver(function13));
        updateInputs();
    }

    /**
     * Each change publishes the query, cancels the previous search and starts a new one on the
     * view model's scope, so only one search job is tracked at a time.
     */
    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        DestinationViewModel viewModel = getViewModel();
        String string = s != null ? s.toString() : null;
        if (string == null) {
            string = "";
        }
        viewModel.searchQuery.setValue(string);
        // An empty query clears the result list to null. A search is still launched below with the
        // empty string.
        if (Intrinsics.areEqual(string, "")) {
            viewModel.destinationsMutable.setValue(null);
        }
        viewModel.searching.setValue(Boolean.TRUE);
        Job activeJob = viewModel.searchJob;
        if (activeJob != null) {
            activeJob.cancel(null);
        }
        viewModel.searchJob = BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchCoroutine(string, viewModel, null));
        // Sets the clear icon of the active field: iconView1 for searchInput in position 0,
        // iconView2 for destinationInput otherwise. 8 is View.GONE (empty text) and 0 is
        // View.VISIBLE.
        if (this.position == 0) {
            DestinationBinding destinationBinding = this.binding;
            if (destinationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable text = destinationBinding.srcEditText.getText();
            // True exactly when the text is null or empty.
            if (((text != null ? text.length() : 0) == 0 ? 1 : null) != null) {
                DestinationBinding destinationBinding2 = this.binding;
                if (destinationBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                destinationBinding2.ivActionClear.setVisibility(8);
                return;
            }
            DestinationBinding destinationBinding3 = this.binding;
            if (destinationBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            destinationBinding3.ivActionClear.setVisibility(0);
            return;
        }
        DestinationBinding destinationBinding4 = this.binding;
        if (destinationBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text2 = destinationBinding4.textView5.getText();
        if (((text2 != null ? text2.length() : 0) == 0 ? 1 : null) != null) {
            DestinationBinding destinationBinding5 = this.binding;
            if (destinationBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            destinationBinding5.ivActionMore.setVisibility(8);
            return;
        }
        DestinationBinding destinationBinding6 = this.binding;
        if (destinationBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        destinationBinding6.ivActionMore.setVisibility(0);
    }

    /**
     * Makes the field for the current position the editable search field. The other field becomes
     * a read-only display of the saved location of the opposite kind. For example, name "Rome"
     * with apicode "FCO" shows "Rome (FCO)", without an apicode it shows just "Rome", and with
     * nothing saved it shows "".
     */
    @SuppressLint({"SetTextI18n"})
    public final void updateInputs() {
        LocationListModel pickUpLocation = AppPrefs.Prefs.getPickUpLocation();
        LocationListModel dropOffLocation = AppPrefs.Prefs.getDropOffLocation();
        if (this.position == 0) {
            DestinationBinding destinationBinding = this.binding;
            if (destinationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Taps on the read-only field go to onClick.
            destinationBinding.textView5.setOnClickListener(this);
            DestinationBinding destinationBinding2 = this.binding;
            if (destinationBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The watcher is removed before setText, so filling in the saved name does not start a
            // search.
            destinationBinding2.textView5.removeTextChangedListener(this);
            DestinationBinding destinationBinding3 = this.binding;
            if (destinationBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String name = dropOffLocation != null ? dropOffLocation.getName() : null;
            EditText editText = destinationBinding3.textView5;
            if (name != null) {
                if (dropOffLocation.getApicode() != null) {
                    editText.setText(dropOffLocation.getName() + " (" + dropOffLocation.getApicode() + ")");
                } else {
                    editText.setText(dropOffLocation.getName());
                }
            } else {
                editText.setText("");
            }
            // Not focusable, so the shown location cannot be edited.
            editText.setFocusable(false);
            DestinationBinding destinationBinding4 = this.binding;
            if (destinationBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EditText editText2 = destinationBinding4.srcEditText;
            // Cleared before the watcher is added below, so resetting the field does not trigger
            // onTextChanged.
            editText2.setText("");
            editText2.setFocusable(true);
            editText2.setFocusableInTouchMode(true);
            editText2.requestFocus();
            DestinationBinding destinationBinding5 = this.binding;
            if (destinationBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            destinationBinding5.srcEditText.setOnClickListener(null);
            DestinationBinding destinationBinding6 = this.binding;
            if (destinationBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            destinationBinding6.srcEditText.addTextChangedListener(this);
            DestinationBinding destinationBinding7 = this.binding;
            if (destinationBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable text = destinationBinding7.srcEditText.getText();
            // The field was just cleared, so this always hides iconView1.
            if (((text != null ? text.length() : 0) == 0 ? 1 : null) != null) {
                DestinationBinding destinationBinding8 = this.binding;
                if (destinationBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                destinationBinding8.ivActionClear.setVisibility(8);
            } else {
                DestinationBinding destinationBinding9 = this.binding;
                if (destinationBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                destinationBinding9.ivActionClear.setVisibility(0);
            }
            // The read-only field never shows a clear icon.
            DestinationBinding destinationBinding10 = this.binding;
            if (destinationBinding10 != null) {
                destinationBinding10.ivActionMore.setVisibility(8);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Drop-off mode: the same steps with the roles of searchInput and destinationInput
        // swapped, showing the saved pick-up location.
        DestinationBinding destinationBinding11 = this.binding;
        if (destinationBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        destinationBinding11.srcEditText.setOnClickListener(this);
        DestinationBinding destinationBinding12 = this.binding;
        if (destinationBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        destinationBinding12.srcEditText.removeTextChangedListener(this);
        DestinationBinding destinationBinding13 = this.binding;
        if (destinationBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String name2 = pickUpLocation != null ? pickUpLocation.getName() : null;
        EditText editText3 = destinationBinding13.srcEditText;
        if (name2 != null) {
            if (pickUpLocation.getApicode() != null) {
                editText3.setText(pickUpLocation.getName() + " (" + pickUpLocation.getApicode() + ")");
            } else {
                editText3.setText(pickUpLocation.getName());
            }
        } else {
            editText3.setText("");
        }
        editText3.setFocusable(false);
        DestinationBinding destinationBinding14 = this.binding;
        if (destinationBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText4 = destinationBinding14.textView5;
        editText4.setText("");
        editText4.setFocusable(true);
        editText4.setFocusableInTouchMode(true);
        editText4.requestFocus();
        DestinationBinding destinationBinding15 = this.binding;
        if (destinationBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        destinationBinding15.textView5.setOnClickListener(null);
        DestinationBinding destinationBinding16 = this.binding;
        if (destinationBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        destinationBinding16.textView5.addTextChangedListener(this);
        DestinationBinding destinationBinding17 = this.binding;
        if (destinationBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text2 = destinationBinding17.textView5.getText();
        if (((text2 != null ? text2.length() : 0) == 0 ? 1 : null) != null) {
            DestinationBinding destinationBinding18 = this.binding;
            if (destinationBinding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            destinationBinding18.ivActionMore.setVisibility(8);
        } else {
            DestinationBinding destinationBinding19 = this.binding;
            if (destinationBinding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            destinationBinding19.ivActionMore.setVisibility(0);
        }
        DestinationBinding destinationBinding20 = this.binding;
        if (destinationBinding20 != null) {
            destinationBinding20.ivActionClear.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
