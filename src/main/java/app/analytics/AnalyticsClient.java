/*
 * Lazily builds one process-wide wrapper around a MixpanelAPI made with the build's Mixpanel
 * token, then forwards track, identify, distinct-id and people calls to it unchanged. Every caller
 * goes through getInstance, which is synchronized so two first calls still create one instance.
 */
package app.analytics;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.teldetix.rentalcars.BuildConfig;

import org.json.JSONObject;

/** The app's one Mixpanel client: every screen and view model tracks through it. */
public final class AnalyticsClient {
    private static AnalyticsClient instance;

    private final MixpanelAPI mixpanel;

    private AnalyticsClient(MixpanelAPI mixpanel) {
        this.mixpanel = mixpanel;
    }

    public static synchronized AnalyticsClient getInstance(Context context) {
        if (instance == null) {
            // The application context is taken so the static instance never keeps a reference to
            // the activity or fragment that first asked for it.
            instance = new AnalyticsClient(MixpanelAPI.getInstance(context.getApplicationContext(), BuildConfig.MIXPANEL_TOKEN, false));
        }
        return instance;
    }

    public void track(String event, JSONObject properties) {
        mixpanel.track(event, properties);
    }

    public void identify(String distinctId) {
        mixpanel.identify(distinctId);
    }

    public String getDistinctId() {
        return mixpanel.getDistinctId();
    }

    public MixpanelAPI.People getPeople() {
        return mixpanel.getPeople();
    }
}
