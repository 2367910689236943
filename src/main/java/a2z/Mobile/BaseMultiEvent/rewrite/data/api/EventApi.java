/*
 * Downloads an event's data as one JSON object and writes every table it names into the event's
 * local database, replacing the existing rows in a single transaction. It then starts
 * DownloadIntentService for the event. A non-zero Navigation row count is taken as the sign that
 * an event is already stored, which lets callers skip the network. preloadEvent wraps the
 * non-forced download for callers that need only success.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.DownloadIntentService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.DatabaseProvider;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.squareup.sqlbrite.BriteDatabase;

import java.io.IOException;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Fetches events from the server into their databases.
 */
public final class EventApi {
    private static EventApi instance;

    private final Context context;
    private final A2ZExpoService service;

    private EventApi(Context context) {
        this.context = context;
        this.service = A2zApplication.getInstance().getApiService();
    }

    public static synchronized EventApi getInstance(Context context) {
        Context application = context.getApplicationContext();
        // Kept per application context; a different application context replaces the singleton.
        if (instance == null || instance.context != application) {
            instance = new EventApi(application);
        }
        return instance;
    }

    /**
     * Emits the event id once the event's tables hold the server's rows; the download of its
     * attachments then starts. Without force, an event that already has navigation rows is not
     * fetched again.
     */
    public Observable<String> downloadEvent(final String eventId, boolean force) {
        final BriteDatabase db;
        try {
            // A database that cannot be opened becomes an error emission rather than a thrown
            // exception.
            db = DatabaseProvider.getInstance(context).getDatabase(eventId);
        } catch (IOException e) {
            return Observable.error(e);
        }
        if (!force && hasNavigation(db)) {
            // Emits at once without touching the network.
            return Observable.just(eventId);
        }
        return service.getEventRx(eventId).map(new Func1<JsonObject, String>() {
            @Override
            public String call(JsonObject event) {
                // Runs on the thread that delivers the server response; the database write and the
                // service start both finish before the id is emitted.
                store(db, event);
                context.startService(new Intent(context, DownloadIntentService.class).putExtra("chirpeevent", eventId));
                return eventId;
            }
        });
    }

    /**
     * Emits true once the event is stored.
     */
    public Observable<Boolean> preloadEvent(String eventId) {
        return downloadEvent(eventId, false).map(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String id) {
                return Boolean.TRUE;
            }
        });
    }

    private static boolean hasNavigation(BriteDatabase db) {
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM Navigation")) {
            // An empty table gives a count of 0, so the event is fetched.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    /**
     * Replaces the rows of every table the event names, in one transaction.
     */
    private static void store(BriteDatabase db, JsonObject event) {
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            for (Map.Entry<String, JsonElement> table : event.entrySet()) {
                // Every row of a named table is removed first, so rows missing from the response
                // are gone afterwards; tables the response does not name are left as they are.
                db.delete(table.getKey(), null);
                // Each table's value must be a JSON array of objects, and each object's keys
                // become column names.
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    ContentValues values = new ContentValues();
                    for (Map.Entry<String, JsonElement> column : row.getAsJsonObject().entrySet()) {
                        JsonElement value = column.getValue();
                        if (value.isJsonNull()) {
                            values.putNull(column.getKey());
                        } else if (((JsonPrimitive) value).isNumber()) {
                            // Numbers are stored as long and other primitives as strings; for
                            // example {"Title":"Hall A","Level":2} stores Title as the text "Hall
                            // A" and Level as 2.
                            values.put(column.getKey(), value.getAsLong());
                        } else {
                            values.put(column.getKey(), value.getAsString());
                        }
                    }
                    db.insert(table.getKey(), values);
                }
            }
            // Without this call, end() rolls back, so a failure partway through leaves the old
            // rows intact and the error reaches the subscriber.
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }
}
