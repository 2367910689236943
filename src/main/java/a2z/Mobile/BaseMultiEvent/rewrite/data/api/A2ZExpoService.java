/*
 * Retrofit interface for the event server. Each call returns an RxJava Observable that sends the
 * request when subscribed, and Gson parses the responses. Paths are relative to the base URL set
 * in A2zApplication.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.ApiResponse;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The event server's API.
 */
public interface A2ZExpoService {
    /**
     * The event's data: each key is a table, each value its rows.
     */
    @GET("events/{eventId}.json")
    Observable<JsonObject> getEventRx(@Path("eventId") String eventId);

    /**
     * The posts arrive in the result field of the ApiResponse envelope.
     */
    @GET("events/{eventId}/buzz")
    Observable<ApiResponse<List<Buzz>>> getBuzzForEventRx(@Path("eventId") String eventId);

    /**
     * Retrofit leaves out any query parameter whose value is null, such as a missing attendeeId.
     */
    @GET("appointments")
    Observable<ApiResponse<List<Appointment>>> getAttendeeAppointmentsRx(@Query("sessionId") String sessionId, @Query("deviceId") String androidId,
                                                                         @Query("eventId") String eventId, @Query("attendeeId") Long attendeeId);

    /**
     * The appointment is sent as the JSON body, and its transient local id is not serialized.
     */
    @POST("appointments")
    Observable<ApiResponse<Appointment>> saveAttendeeAppointmentRx(@Query("sessionId") String sessionId, @Query("deviceId") String androidId,
                                                                   @Query("eventId") String eventId, @Query("attendeeId") Long attendeeId,
                                                                   @Body Appointment appointment);
}
