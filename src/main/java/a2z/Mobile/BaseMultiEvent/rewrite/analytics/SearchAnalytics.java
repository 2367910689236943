/*
 * Singleton that formats search details into one info log line; logSearch simply forwards to
 * trackEvent.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import android.util.Log;

/**
 * Records searches and screen events in the log under the tag "SearchAnalytics".
 */
public final class SearchAnalytics {
    private static final SearchAnalytics INSTANCE = new SearchAnalytics();

    private SearchAnalytics() {
    }

    public static SearchAnalytics getInstance() {
        return INSTANCE;
    }

    public void logSearch(String term, String type, String screen, int itemId, int position, int resultCount, String target) {
        trackEvent(term, type, screen, itemId, position, resultCount, target);
    }

    public void trackEvent(String term, String type, String screen, int itemId, int position, int resultCount, String target) {
        // Type and screen lead the line, unlike the parameter order, e.g. "Keyword Exhibitors
        // term=shoes item=12 position=3 results=40 target=list"; null strings print as "null".
        Log.i("SearchAnalytics", String.format("%s %s term=%s item=%d position=%d results=%d target=%s",
                type, screen, term, itemId, position, resultCount, target));
    }
}
