/*
 * View model behind the settings screen. It holds the action code that layout clicks write and
 * ItemClickHandler reads, plus the analytics client that the fragment's handlers use. events and
 * actions are one and the same LiveData object, so onClick and setAction change what the fragment
 * observes. Constructing it sends a "Clicked settings" event once per view model instance, not
 * once per view.
 */
package app.settings2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsClient;
import app.rental.AppPrefs;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.json.JSONObject;

public final class SettingsViewModel extends AndroidViewModel {

    public final CompletableJob job;
    public final AnalyticsClient analytics;

    public final MutableLiveData<Integer> actions;
    public final MutableLiveData<Integer> events;

    public SettingsViewModel(Application application) {
        super(application);

        // Canceled in onCleared() together with its children.
        this.job = JobKt.Job(null);

        CoroutineScopeKt.CoroutineScope(this.job.plus(Dispatchers.getIO()));
        this.actions = new MutableLiveData<>();

        // events is the same object as actions, not a copy.
        this.events = this.actions;
        new MutableLiveData<>();
        new MutableLiveData<>();

        Context context = AppPrefs.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Throws if AppPrefs.context has not been set before the view model is created.
        AnalyticsClient instance = AnalyticsClient.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(SessionManag\u2026ildConfig.MIXPANEL_TOKEN)");

        this.analytics = instance;
        try {
            this.analytics.track("Clicked settings", new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void onCleared() {
        this.job.cancel(null);
    }

    public final void setAction(int action) {
        // setValue must be called on the main thread and notifies active observers right away.
        // That is why ItemClickHandler's reset to 0 re-enters its own invoke.
        actions.setValue(action);
    }

    /** A settings row was tapped (AccountBinding passes its action code). */
    public final void onClick(int action) {
        setAction(action);
    }
}
