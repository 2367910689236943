/*
 * Creates and caches one SQLBrite-wrapped SQLite database per event id. getInstance keeps one
 * provider bound to the application context. getDatabase opens a database the first time an event
 * id is asked for and returns that same object afterwards. Opening goes through EventOpenHelper,
 * which names the file after the event and creates every table in SCHEMA when the file is new.
 * Both methods are synchronized, so concurrent callers share one provider and one database per
 * event.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 * One SQLite database per event, opened once per application and kept open.
 */
public final class DatabaseProvider {
    /**
     * onCreate runs these in array order, and only when an event's file does not exist yet; a file
     * already on disk keeps the tables it was made with, since the helper's version is 1. In
     * Appointment, a second row with the same ID and TableType pair breaks the UNIQUE constraint.
     */
    static final String[] SCHEMA = {
            "CREATE TABLE Config (Name TEXT PRIMARY KEY, Value TEXT)",
            "CREATE TABLE LocalizedString (Id INTEGER PRIMARY KEY, Text TEXT)",
            "CREATE TABLE Image (Name TEXT PRIMARY KEY, FileName TEXT)",
            "CREATE TABLE Navigation (_id INTEGER PRIMARY KEY, Type TEXT NOT NULL, Title TEXT, IconName TEXT, ImageName TEXT, LinkedEventId TEXT)",
            "CREATE TABLE Event (EventId TEXT PRIMARY KEY, Location TEXT, StartDate TEXT, EndDate TEXT)",
            "CREATE TABLE ExhibitorCategory (_id INTEGER PRIMARY KEY, CategoryName TEXT, SubCategoryName TEXT, Level INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE Exhibitor (_id INTEGER PRIMARY KEY, Name TEXT, CategoryId INTEGER)",
            "CREATE TABLE SessionSpeaker (_id INTEGER PRIMARY KEY, FirstName TEXT NOT NULL, LastName TEXT NOT NULL, Company TEXT, Title TEXT)",
            "CREATE TABLE Appointment (_id INTEGER PRIMARY KEY AUTOINCREMENT, ID INTEGER, TableType TEXT, ActionType INTEGER,"
                    + " Dirty INTEGER NOT NULL DEFAULT 0, Deleted INTEGER NOT NULL DEFAULT 0, UNIQUE (ID, TableType))",
            "CREATE TABLE Attachment (_id INTEGER PRIMARY KEY, Url TEXT NOT NULL)",
            "CREATE TABLE Booth (_id INTEGER PRIMARY KEY, UpdatedAt TEXT)",
    };

    private static DatabaseProvider instance;

    private final Context context;
    private final SqlBrite sqlBrite = new SqlBrite.Builder().build();
    /**
     * Keyed by event id; entries are never removed, so each database stays open for the provider's
     * life.
     */
    private final Map<String, BriteDatabase> databases = new HashMap<>();

    private DatabaseProvider(Context context) {
        this.context = context;
    }

    /**
     * A new application gets a new provider, so no database outlives its application.
     */
    public static synchronized DatabaseProvider getInstance(Context context) {
        // The check compares application contexts, so all activities of one application share a
        // single provider and its open databases.
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new DatabaseProvider(application);
        }
        return instance;
    }

    public synchronized BriteDatabase getDatabase(String eventId) throws IOException {
        // A null or empty id fails here with IOException instead of opening a file.
        if (TextUtils.isEmpty(eventId)) {
            throw new IOException("No event id");
        }
        BriteDatabase database = databases.get(eventId);
        if (database == null) {
            // Schedulers.io() is the scheduler SQLBrite uses for this database's query streams.
            database = sqlBrite.wrapDatabaseHelper(new EventOpenHelper(context, eventId), Schedulers.io());
            databases.put(eventId, database);
        }
        return database;
    }

    private static final class EventOpenHelper extends SQLiteOpenHelper {
        EventOpenHelper(Context context, String eventId) {
            // For example, event id "3319" gives the file event_3319.db, at version 1 with no
            // cursor factory.
            super(context, "event_" + eventId + ".db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (String statement : SCHEMA) {
                db.execSQL(statement);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
