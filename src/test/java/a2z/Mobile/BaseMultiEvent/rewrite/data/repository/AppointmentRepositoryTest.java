/*
 * Covers AppointmentRepository against event 3319's database and the event server: syncing pending
 * rows, saving for an attendee, deleting and counting. rows renders the Appointment table as text,
 * so a whole-table state can be compared in one assertion. onServer reads what the server holds
 * for an attendee. Session and contact ids reach the repository through SharedPreferences written
 * by prefs.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.TestServer;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventApi;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.DatabaseProvider;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.squareup.sqlbrite.BriteDatabase;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppointmentRepositoryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppointmentRepository repository = AppointmentRepository.getInstance();
    private BriteDatabase db;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void loadEvent() throws Exception {
        EventApi.getInstance(app).downloadEvent("3319", true).toBlocking().first();
        // The database is fetched after the download, so every test works on the freshly stored
        // event.
        db = DatabaseProvider.getInstance(app).getDatabase("3319");
    }

    private SharedPreferences prefs(String name, String key, String value) {
        SharedPreferences prefs = app.getSharedPreferences(name, 0);
        // commit writes synchronously, so the repository sees the value as soon as this returns.
        prefs.edit().putString(key, value).commit();
        return prefs;
    }

    private String rows() {
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = db.query("SELECT ID, TableType, ActionType, Dirty, Deleted FROM Appointment ORDER BY ID")) {
            while (cursor.moveToNext()) {
                // Dirty and Deleted are appended with no space between them. A row with ID 5,
                // TableType B, ActionType 1, Dirty 0 and Deleted 1 therefore reads "5 B 1 01;".
                rows.append(cursor.getString(0)).append(' ').append(cursor.getString(1)).append(' ').append(cursor.getInt(2))
                        .append(' ').append(cursor.getInt(3)).append(cursor.getInt(4)).append(';');
            }
        }
        return rows.toString();
    }

    private List<Appointment> onServer(String eventId, long attendee) {
        // Blocks for the first response and returns only its result list.
        return A2zApplication.getInstance().getApiService().getAttendeeAppointmentsRx("", null, eventId, attendee)
                .toBlocking().first().data.body.result;
    }

    @Test
    public void syncPushesPendingRowsThenStoresTheServersList() {
        repository.saveAppointment(db, new Appointment(0, null, "Meeting", 1), true, false);
        repository.saveAppointment(db, new Appointment(0, 900, "Meeting", 3), true, false);
        repository.syncAppointments(db, prefs("session", "session_id", "s1"), prefs("main", "contact_id", "42"));
        // The wait covers both directions: the server must hold both appointments for contact 42,
        // and the local table must no longer show the null or 900 values the pending rows were
        // saved with.
        TestServer.await(() -> onServer("3319,4410", 42).size() == 2 && !rows().contains("null") && !rows().contains("900"));
        assertEquals(onServer("3319,4410", 42).get(0).id() + " Meeting 1 01;", rows());
    }

    @Test
    public void eventIdIsPlainWithoutCoEvents() {
        // Without the CoEventConnect row the plain id 3319 is sent. The sync case, which keeps the
        // row, finds its appointments under "3319,4410".
        db.delete("Config", "Name = ?", "CoEventConnect");
        Appointment saved = repository.saveAttendeeAppointment(prefs("session", "session_id", "s1"), new Appointment(0, null, "Booth", 1),
                prefs("main", "contact_id", "43")).toBlocking().first();
        assertEquals(saved.id(), onServer("3319", 43).get(0).id());
    }

    @Test
    public void deleteByServerIdKeepsOtherRowsDeleteAllDoesNot() {
        repository.saveAppointment(db, new Appointment(0, 5, "A", 1), false, true);
        repository.saveAppointment(db, new Appointment(0, 5, "B", 1), false, true);
        long local = repository.saveAppointment(db, new Appointment(0, 6, "A", 1), false, true);
        // Only the row with 5 and A is removed. 5/B and 6/A remain until deleteById removes the
        // row whose local id saveAppointment returned.
        assertEquals(1, repository.deleteAppointments(db, 5, "A"));
        assertEquals(1, repository.deleteById(db, (int) local));
        assertEquals("5 B 1 01;", rows());
        // Removes the one row left, 5 B; the returned value is the number of rows deleted.
        assertEquals(1, repository.deleteAppointments(db, Integer.MIN_VALUE, "DELETE"));
        repository.saveAppointment(db, new Appointment(0, 7, "A", 1), false, true);
        // deleteAll also returns the number removed, here the single row saved with 7.
        assertEquals(1, repository.deleteAll(db));
        assertEquals("", rows());
    }

    @Test
    public void countIsTheNumberOfStoredAppointments() {
        // Starts at 0 because the downloaded event holds no appointments.
        assertEquals(0, (int) repository.countAppointments(db).toBlocking().first());
        repository.saveAppointment(db, new Appointment(0, 8, "A", 1), true, false);
        repository.saveAppointment(db, new Appointment(0, 9, "B", 1), true, false);
        assertEquals(2, (int) repository.countAppointments(db).toBlocking().first());
    }
}
