/*
 * Static helpers that the repository's RxJava adapters call: counting and splitting appointment
 * lists, fetching an attendee's appointments, stamping a booth's sync time, and turning failures
 * into an empty ApiResponse. The class cannot be instantiated. Appointment reads and writes go to
 * AppointmentRepository's shared instance, and the database is always passed in by the caller.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.ApiResponse;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import android.content.ContentValues;
import android.provider.BaseColumns;
import android.util.Log;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;

import java.net.UnknownHostException;
import java.util.List;

import rx.Observable;

/**
 * The work that the repository's stream adapters (AppointmentCountFunc, SyncListAction, ...) hand
 * on to, on the values they bind and receive. Appointment storage is AppointmentRepository's.
 */
final class EventDataSource {
    private EventDataSource() {
    }

    static Integer countAppointments(List<Appointment> appointments) {
        return appointments.size();
    }

    /**
     * The appointments one by one, to be sent one at a time.
     */
    static Observable<Appointment> syncAppointmentList(List<Appointment> appointments) {
        // Emits the list's elements in list order, then completes; an empty list completes at
        // once.
        return Observable.from(appointments);
    }

    /**
     * The attendee's appointments on the server. The server keeps no change dates, so updatedAt
     * does not narrow them.
     */
    static Observable<List<Appointment>> getAttendeeAppointmentUpdates(EventDataSource repository, String sessionId, String contactId,
                                                                       String androidId, String updatedAt) {
        // The ids go to AppointmentRepository in its own order, session, android id, then contact,
        // which differs from this method's parameter order.
        return AppointmentRepository.getInstance().getAttendeeAppointments(sessionId, androidId, contactId);
    }

    static Booth cloneBooth(Booth booth) {
        return new Booth(booth.id(), booth.updatedAt());
    }

    /**
     * Stores the time of the booth's last sync on its row.
     */
    static void syncTimestamp(EventDataSource repository, BriteDatabase db, Booth booth, String timestamp) {
        ContentValues values = new ContentValues();
        values.put("UpdatedAt", timestamp);
        // The row is matched by _id, with the id bound as text; a booth without a row updates
        // nothing and raises no error.
        db.update("Booth", values, BaseColumns._ID + " = ?", Long.toString(booth.id()));
    }

    /**
     * Host lookup failures mean no network and are not printed, as in syncAppointments.
     */
    static void log(Throwable error) {
        // Any other Throwable, including other IOExceptions, is printed in full.
        if (!(error instanceof UnknownHostException)) {
            error.printStackTrace();
        }
    }

    /**
     * A response with no result and a total of "0", in place of the failure.
     */
    static ApiResponse mapErrorToBean(Throwable error) {
        log(error);
        // Every level is built because syncEventResponse reads response.data.body with no null
        // checks; result is left unset.
        ApiResponse response = new ApiResponse();
        response.data = new ApiResponse.Data();
        response.data.body = new ApiResponse.Body();
        response.data.body.total = "0";
        return response;
    }

    static Object syncEventResponse(ApiResponse response) {
        // Relies on a response shaped at least like the one mapErrorToBean builds; a response
        // without data or body throws NullPointerException here.
        return response.data.body.result;
    }

    /**
     * An appointment from its JSON text.
     */
    static Appointment convertStringToModel(String data) {
        // A new Gson is made per call; text that is not valid JSON makes fromJson throw.
        return new Gson().fromJson(data, Appointment.class);
    }

    /**
     * An appointment that carries only the given server id.
     */
    static Appointment mapStringToModel(String appId) {
        // Integer.valueOf throws NumberFormatException for text that is not a whole number; for
        // example "42" gives Appointment(0, 42, null, null).
        return new Appointment(0, Integer.valueOf(appId), null, null);
    }

    static void saveLocalSyncStatus(EventDataSource repository, int count, List list) {
        // Only logs. For example, a three-item list with count 5 logs "3 of 5 appointments
        // synced".
        Log.i("AppointmentSync", list.size() + " of " + count + " appointments synced");
    }

    static void saveAppointmentList(EventDataSource repository, BriteDatabase db, List<Appointment> list) {
        AppointmentRepository.getInstance().saveAppointmentList(db, list);
    }
}
