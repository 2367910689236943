/*
 * Holds the id of the event the app is showing and answers single-value queries against that
 * event's database for the other stores. The id is volatile, so a change made on one thread is
 * seen by the next query on any thread. queryString reads the id afresh on every call.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.store;

import a2z.Mobile.BaseMultiEvent.A2zApplication;

import android.database.Cursor;

import java.io.IOException;

/**
 * Knows the current event and reads single values from its database for the other stores.
 */
public final class EventDataStore {
    private static final EventDataStore INSTANCE = new EventDataStore();

    private volatile String currentEvent;

    private EventDataStore() {
    }

    public static EventDataStore getInstance() {
        return INSTANCE;
    }

    public void setCurrentEvent(String eventId) {
        currentEvent = eventId;
    }

    public String getCurrentEvent() {
        return currentEvent;
    }

    /**
     * The first column of the first row, or null when there is no row or no database.
     */
    String queryString(String sql, String... args) {
        // A null or empty current event makes getDatabase throw IOException, which becomes null
        // here just as a missing row does, so callers cannot tell the two apart; the cursor is
        // closed by the try.
        try (Cursor cursor = DatabaseProvider.getInstance(A2zApplication.getInstance()).getDatabase(currentEvent).query(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
