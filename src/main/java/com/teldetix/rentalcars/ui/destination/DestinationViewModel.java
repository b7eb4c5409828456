package com.teldetix.rentalcars.ui.destination;

import aa.AnalyticsTracker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.teldetix.rentalcars.dataprovider.LocationListModel;

import ea.CarAdapter;

import ie.CoroutineLauncher;
import ie.Dispatchers;
import ie.LaunchedJob;
import ie.ViewModelJob;

import java.util.List;

import ka.LoadCoroutine;

import r6.EntryPointAccessors;

import app.rental.ConsumableEvent;

import kotlinx.coroutines.internal.ContextScope;

import xb.CoroutineScopes;
import xb.Intrinsics;

/**
 * Holds search and list state for DestinationActivity5. position, destinations and recent are the
 * same objects as their mutable counterparts, exposed without type parameters.
 */
public final class DestinationViewModel extends ViewModel {

    public final CarAdapter repository;

    public final ContextScope scope;

    public final ViewModelJob job = CoroutineLauncher.createJob();

    public final MutableLiveData<Integer> positionMutable = new MutableLiveData<>();

    public final MutableLiveData position = positionMutable;

    public final MutableLiveData<Integer> tabPosition = new MutableLiveData<>();

    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();

    public final MutableLiveData<List<LocationListModel>> destinationsMutable = new MutableLiveData<>();

    public final MutableLiveData destinations = destinationsMutable;

    public final MutableLiveData<ConsumableEvent<List<LocationListModel>>> recentMutable = new MutableLiveData<>();

    public final MutableLiveData recent = recentMutable;

    public final MutableLiveData<Boolean> searching = new MutableLiveData<>();

    public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    /**
     * Still 0 when the constructor runs, so tabPosition starts at 0 until the activity's onCreate
     * sets both.
     */
    public int initialTab;

    public LaunchedJob searchJob;

    public final AnalyticsTracker mixpanel;

    public DestinationViewModel(CarAdapter carAdapter, AnalyticsTracker analyticsTracker) {
        Intrinsics.checkNotNullParameter(carAdapter, "repository");
        Intrinsics.checkNotNullParameter(analyticsTracker, "mixpanel");
        this.repository = carAdapter;
        this.mixpanel = analyticsTracker;
        // Searches run on this IO scope, which is tied to job. onCleared cancels job and, with it,
        // every coroutine started here, including searchJob.
        ContextScope contextScopeCreateScope = CoroutineScopes.createScope(this.job.plus(Dispatchers.IO));
        this.scope = contextScopeCreateScope;
        new MutableLiveData<>();
        // setValue must be called on the main thread, so this view model has to be created there.
        this.tabPosition.setValue(this.initialTab);
        this.searchQuery.setValue("");
        // Starts once per view model at construction, not on every onCreate.
        CoroutineLauncher.launch(EntryPointAccessors.viewModelScope(this), null, new LoadCoroutine(this, null), 3);
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        this.job.cancel(null);
    }
}
