/*
 * Singleton that writes each event's generated toString to the info log.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Records tracked events in the log under the tag "Analytics".
 */
public final class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    /**
     * The context is ignored; every caller gets the same instance, made when the class loads.
     */
    public static AnalyticsTracker getInstance(Context context) {
        return INSTANCE;
    }

    public void track(AnalyticsEvent event) {
        Log.i("Analytics", event.toString());
    }
}
