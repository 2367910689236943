package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.ApiResponse;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.ConfigStore;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.provider.Settings;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.net.UnknownHostException;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Process-wide singleton. getInstance returns null until init has run. Later init calls are
 * ignored, so the first service and config are kept.
 */
public final class AppointmentRepository {
    private static AppointmentRepository instance;
    private final A2ZExpoService service;
    private final ConfigStore config;

    public static void init(A2ZExpoService service, ConfigStore config) {
        if (instance == null) {
            instance = new AppointmentRepository(service, config);
        }
    }

    public static AppointmentRepository getInstance() {
        return instance;
    }

    private AppointmentRepository(A2ZExpoService service, ConfigStore config) {
        this.service = service;
        this.config = config;
    }

    /**
     * Pushes pending local appointments, then fetches the attendee's appointments. Results are
     * unused; the work happens in side effects. Host lookup failures are silent, and other errors
     * are printed.
     */
    public void syncAppointments(BriteDatabase db, SharedPreferences sharedPreferences, SharedPreferences mainPreferences) {
        fetchAndSync(db, sharedPreferences, mainPreferences)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<List<Appointment>>() {
                    @Override public void call(List<Appointment> list) {
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        if (!(throwable instanceof UnknownHostException)) {
                            throwable.printStackTrace();
                        }
                    }
                });
    }

    private Observable<List<Appointment>> fetchAndSync(final BriteDatabase db, final SharedPreferences sharedPreferences, final SharedPreferences mainPreferences) {
        return loadAppointments(db, sharedPreferences, mainPreferences)
                .flatMap(new Func1<List<Pair<Appointment, Appointment>>, Observable<List<Appointment>>>() {
                    // The pushed pairs are ignored; only the fetch result is passed on.
                    @Override public Observable<List<Appointment>> call(List<Pair<Appointment, Appointment>> appointmentList) {
                        return fetchAppointments(db, sharedPreferences, mainPreferences);
                    }
                });
    }

    /**
     *  Fetches the attendee's appointments from the server and stores them locally.
     */
    final Observable<List<Appointment>> fetchAppointments(final BriteDatabase db, SharedPreferences sharedPreferences, SharedPreferences mainPreferences) {
        // A missing session id becomes "" and a missing contact id becomes "0", so Long.valueOf
        // gets a number. A stored non-numeric contact id throws NumberFormatException.
        String sessionId = sharedPreferences.getString("session_id", "");
        String attendeeId = mainPreferences.getString("contact_id", "0");
        String androidId = Settings.Secure.getString(A2zApplication.getInstance().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return getAttendeeAppointments(sessionId, androidId, attendeeId)
                .doOnNext(new Action1<List<Appointment>>() {
                    @Override public void call(List<Appointment> appointments) {
                        if (appointments != null) {
                            // The save completes inside this call, so the returned observable is
                            // not needed.
                            saveAppointmentList(db, appointments);
                        }
                    }
                });
    }

    /**
     * The attendee's appointments on the server, for the configured event and its co-events.
     */
    final Observable<List<Appointment>> getAttendeeAppointments(String sessionId, String androidId, String attendeeId) {
        String eventId = config.getValue("ExternalEventId");
        // Co-event ids are appended after a comma, for example "E1" and "E2,E3" give "E1,E2,E3".
        String coEventIds = config.getValue("CoEventConnect");
        if (!TextUtils.isEmpty(coEventIds)) {
            eventId += ',' + coEventIds;
        }
        return service.getAttendeeAppointmentsRx(sessionId, androidId, eventId, Long.valueOf(attendeeId))
                .map(new Func1<ApiResponse<List<Appointment>>, List<Appointment>>() {
                    @Override public List<Appointment> call(ApiResponse<List<Appointment>> response) {
                        // The result may be null. The save step below skips a null list.
                        return response.data.body.result;
                    }
                });
    }

    /**
     * Sends the appointments of the local query to the server and stores the ids the server returns.
     * @return {@link Observable} of the pairs of local and saved {@link Appointment}s.
     */
    private Observable<List<Pair<Appointment, Appointment>>> loadAppointments(final BriteDatabase db, final SharedPreferences sharedPreferences, final SharedPreferences mainPreferences) {
        return db.createQuery("Appointment", Appointment.FACTORY.selectToSync().statement /* query */, new String[0])
                .mapToList(Appointment.MAPPER)
                .take(1)
                .filter(new Func1<List<Appointment>, Boolean>() {
                    // Empty query results are rejected, so nothing is pushed when no rows wait.
                    @Override public Boolean call(List<Appointment> appointments) {
                        return appointments.size() > 0;
                    }
                })
                .flatMap(new Func1<List<Appointment>, Observable<Appointment>>() {
                    @Override public Observable<Appointment> call(List<Appointment> appointments) {
                        return Observable.from(appointments);
                    }
                })
                .flatMap(new Func1<Appointment, Observable<Pair<Appointment, Appointment>>>() {
                    // Each row is sent on its own and paired with the server's copy, so the local
                    // row can take the server id.
                    @Override public Observable<Pair<Appointment, Appointment>> call(final Appointment appointment) {
                        return saveAttendeeAppointment(sharedPreferences, appointment, mainPreferences)
                                .map(new Func1<Appointment, Pair<Appointment, Appointment>>() {
                                    @Override public Pair<Appointment, Appointment> call(Appointment savedAppointment) {
                                        return new Pair<>(appointment, savedAppointment);
                                    }
                                });
                    }
                })
                .doOnNext(new Action1<Pair<Appointment, Appointment>>() {
                    @Override public void call(Pair<Appointment, Appointment> pair) {
                        updateAppointment(db, pair.first, pair.second);
                    }
                })
                .toList();
    }

    /**
     * Stores an {@link Appointment} list in one transaction and deletes the appointments marked for deletion.
     * @param db {@link BriteDatabase} instance.
     * @param list the list of {@link Appointment} to save in the SQLite database.
     * @return a {@link Observable} of the number of affected records.
     */
    Observable<Integer> saveAppointmentList(BriteDatabase db, List<Appointment> list) {
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            int savedItem = 0;
            for (int a=0; a < list.size(); a++) {
                // Deletes count the rows removed, and saves count 1 unless the insert returned -1.
                // For example, two saves plus a delete that removes 3 rows give 5.
                if (list.get(a).actionType().equals(3 /* DELETE */)) {
                    savedItem += deleteAppointments(db, list.get(a).id(), list.get(a).tableType());
                } else {
                    if (saveAppointment(db, list.get(a), false, true) != -1) {
                        savedItem += 1;
                    }
                }
            }
            transaction.markSuccessful();
            return Observable.just(savedItem);
        } finally {
            // Runs even when a save or delete throws.
            transaction.end();
        }
    }

    /**
     * Deletes an {@link Appointment} from the local SQLite Database.
     * @param db database instance
     * @param serverId record id of the {@link Appointment}
     * @param tableType {@link Appointment} type.
     * @return number of rows affected
     */
    public int deleteAppointments(BriteDatabase db, Integer serverId, String tableType) {
        // Integer.MIN_VALUE together with "DELETE" removes every row. serverId is unboxed here, so
        // it must not be null.
        if (serverId == Integer.MIN_VALUE && tableType.equals("DELETE")) {
            return db.delete("Appointment", null);
        }
        // Otherwise only rows matching both the server ID and the table type are removed.
        return db.delete("Appointment", String.format("%s = ? AND %s = ?", "ID", "TableType"), Integer.toString(serverId), tableType);
    }

    /**
     * Deletes an {@link Appointment} by primary key from the local SQLite Database.
     * @param db SQLite database handler
     * @param appointmentId primary key of the {@link Appointment}
     * @return number of affected rows.
     */
    public int deleteById(BriteDatabase db, Integer appointmentId) {
        // Matches the local _ID column, not the server ID column.
        return db.delete("Appointment", String.format("%s = ?", BaseColumns._ID), Integer.toString(appointmentId));
    }

    /**
     * Inserts or replaces an {@link Appointment} in the local SQLite database and sets its flags.
     * @param db database handler
     * @return the record identifier.
     */
    public long saveAppointment(BriteDatabase db, Appointment appointment, boolean dirtyFlag, boolean isDeleted) {
        // On a key conflict the old row is replaced. A failed insert returns -1.
        long rowId = db.insert("Appointment", Appointment.FACTORY.marshal(appointment).asContentValues(), SQLiteDatabase.CONFLICT_REPLACE /* conflict flag */);
        // Flags are set by a second update keyed on the new row's _ID. With rowId -1 no row
        // matches.
        db.update("Appointment", Appointment.FACTORY.newMarshal().deleted(isDeleted).dirty(dirtyFlag).asContentValues(), String.format("%s = ?", BaseColumns._ID) /* where-clause */, Long.toString(rowId) /* where args */);
        return rowId;
    }

    /**
     * Writes the id of the saved appointment into the local row of the existing one.
     * @return number of affected rows.
     */
    private long updateAppointment(BriteDatabase db, Appointment existingValue, Appointment savedValue) {
        // The row is found by the existing value's localId and takes the server id of the saved
        // value. The row is also flagged deleted.
        return db.update("Appointment", Appointment.FACTORY.newMarshal() .deleted(true).id(savedValue.id()).asContentValues(), String.format("%s = ?", BaseColumns._ID) /* where-clause */, Long.toString(existingValue.localId()));
    }

    /**
     * This method is used to add the appointment to the server.
     * @param preferences Shared Preference object
     * @param appointment {@link Appointment} details
     * @param generalPreference GeneralPreference object to fetch other properties.
     * @return the {@link Appointment} returned by the server.
     */
    public Observable<Appointment> saveAttendeeAppointment(SharedPreferences preferences, Appointment appointment, SharedPreferences generalPreference) {
        // Same defaults and event id joining as in fetchAppointments.
        String sessionId = preferences.getString("session_id", "");
        String attendeeId = generalPreference.getString("contact_id", "0");
        String androidId = Settings.Secure.getString(A2zApplication.getInstance().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String eventId = config.getValue("ExternalEventId");
        String coEventIds = config.getValue("CoEventConnect");
        if (!TextUtils.isEmpty(coEventIds)) {
            eventId += ',' + coEventIds;
        }
        return service.saveAttendeeAppointmentRx(sessionId, androidId, eventId, Long.valueOf(attendeeId), appointment.toApiModel())
                .map(new Func1<ApiResponse<Appointment>, Appointment>() {
                    @Override public Appointment call(ApiResponse<Appointment> response) {
                        return response.data.body.result;
                    }
                });
    }

    /**
     * Emits the number of stored appointments. With no readable first row the result is 0.
     */
    public Observable<Integer> countAppointments(BriteDatabase db) {
        return db.createQuery("Appointment", Appointment.FACTORY.selectCount().statement /* query */, new String[0])
                .map(new Func1<SqlBrite.Query, Integer>() {
                    @Override public Integer call(SqlBrite.Query query) {
                        // try-with-resources closes the cursor on every return path.
                        try (Cursor cursor = query.run()) {
                            if (cursor != null && cursor.moveToFirst()) {
                                return cursor.getInt(0);
                            }
                            return 0;
                        }
                    }
                })
                .firstOrDefault(0);
    }

    /**
     * Removes every row, like the Integer.MIN_VALUE path of deleteAppointments.
     */
    public int deleteAll(BriteDatabase db) {
        return db.delete("Appointment", null);
    }
}
