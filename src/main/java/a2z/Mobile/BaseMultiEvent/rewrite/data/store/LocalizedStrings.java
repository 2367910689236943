/*
 * Looks up the current event's label texts by numeric id in its database.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.store;

import android.content.Context;

/**
 * The current event's labels, by numeric id.
 */
public final class LocalizedStrings {
    private static final LocalizedStrings INSTANCE = new LocalizedStrings();

    private LocalizedStrings() {
    }

    public static LocalizedStrings getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * An empty string for an id the event has no label for.
     */
    public String getString(int id) {
        // The id is bound as text, such as 12 as "12"; SQLite converts it to a number for the
        // comparison because the Id column has INTEGER affinity.
        String text = EventDataStore.getInstance().queryString("SELECT Text FROM LocalizedString WHERE Id = ?", Integer.toString(id));
        return text != null ? text : "";
    }
}
