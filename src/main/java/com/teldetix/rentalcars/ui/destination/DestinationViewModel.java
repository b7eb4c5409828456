/*
 * Holds the destination screen's state as LiveData that the activity and its layout observe, and
 * runs its coroutines. Several public fields are second names for the same LiveData object, so a
 * write through one name reaches the observers of both. Searches run in a private scope on the IO
 * dispatcher, and onCleared cancels that scope's parent job. The initial load and location saves
 * run in viewModelScope.
 */
package com.teldetix.rentalcars.ui.destination;

import app.analytics.AnalyticsClient;
import app.data.CacheRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.teldetix.rentalcars.dataprovider.LocationListModel;

import java.util.List;

import ka.LoadCoroutine;

import app.rental.ConsumableEvent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class DestinationViewModel extends ViewModel {

    public final CacheRepository repository;

    public final CoroutineScope scope;

    /**
     * Parent job of scope; cancelling it in onCleared also cancels a running searchJob.
     */
    public final CompletableJob job = JobKt.Job((Job) null);

    public final MutableLiveData<Integer> positionMutable = new MutableLiveData<>();

    /**
     * Same object as positionMutable; clickAction below is a third name for it.
     */
    public final MutableLiveData position = positionMutable;

    /** The binding's header buttons write their codes here (1 flight, 2 clear, 3 add, 4 back, 5 heading). */
    public final MutableLiveData<Integer> clickAction = positionMutable;

    /**
     * Set to 0 in the constructor, then overwritten by the activity with the tabpos extra;
     * searchState below is the same object.
     */
    public final MutableLiveData<Integer> tabPosition = new MutableLiveData<>();

    /** 1 (different drop-off) shows the drop-off field. */
    public final MutableLiveData<Integer> searchState = tabPosition;

    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();

    /**
     * The activity sets this to null when the query becomes empty.
     */
    public final MutableLiveData<List<LocationListModel>> destinationsMutable = new MutableLiveData<>();

    public final MutableLiveData destinations = destinationsMutable;

    public final MutableLiveData<ConsumableEvent<List<LocationListModel>>> recentMutable = new MutableLiveData<>();

    public final MutableLiveData recent = recentMutable;

    public final MutableLiveData<Boolean> searching = new MutableLiveData<>();

    /**
     * Same object as searching, which the activity sets to true on each keystroke.
     */
    public final MutableLiveData<Boolean> isLoading = searching;

    public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();

    /**
     * Same object as emptyState.
     */
    public final MutableLiveData<Boolean> isSubHeadingVisible = emptyState;
    /**
     * Still 0 when the constructor reads it; the activity assigns it after the view model is
     * created.
     */
    public int initialTab;

    /**
     * Replaced on every keystroke by the activity, which cancels the previous job first.
     */
    public Job searchJob;

    public final AnalyticsClient mixpanel;

    public DestinationViewModel(CacheRepository repository, AnalyticsClient mixpanel) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(mixpanel, "mixpanel");
        this.repository = repository;
        this.mixpanel = mixpanel;
        // The scope uses the IO dispatcher, with job as its parent.
        this.scope = CoroutineScopeKt.CoroutineScope(this.job.plus(Dispatchers.getIO()));
        this.tabPosition.setValue(this.initialTab);
        this.searchQuery.setValue("");
        // Started once per view model instance in viewModelScope, which the framework cancels when
        // the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCoroutine(this, null));
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        this.job.cancel(null);
    }
}
