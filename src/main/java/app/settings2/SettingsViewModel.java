package app.settings2;

import aa.h_2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.v_2;

import ie.f;
import ie.i1_2;
import ie.n0_2;

import org.json.JSONObject;

import session.SessionManager;

import xb.a0;
import xb.j_2;

/**
 * events and actions are the same object. The fragment observes events, and setAction writes to
 * it.
 */
public final class SettingsViewModel extends androidx.lifecycle.b_2 {

    public final i1_2 job;
    public final h_2 analytics;

    public final v_2<Integer> actions;
    public final v_2 events;

    public SettingsViewModel(Application application) {
        super(application);

        // Canceled in b() together with its children.
        this.job = f.a();

        a0.i(this.job.f(n0_2.b));
        this.actions = new v_2<>();

        this.events = this.actions;
        new v_2<>();
        new v_2<>();

        Context context = SessionManager.context;
        if (context == null) {
            j_2.m("context");
            throw null;
        }
        h_2 instance = h_2.e(context);
        j_2.e(instance, "getInstance(SessionManag\u2026ildConfig.MIXPANEL_TOKEN)");

        this.analytics = instance;
        try {
            // Sent once per new view model instance. Instances kept across a configuration change
            // do not send it again. Failures are only printed.
            this.analytics.j("Clicked settings", new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void b() {
        this.job.e(null);
    }

    public final void setAction(int action) {
        actions.j(action);
    }
}
