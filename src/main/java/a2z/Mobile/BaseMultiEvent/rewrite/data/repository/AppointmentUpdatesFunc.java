/*
 * Adapts a fixed attendee lookup to an RxJava Func1. Each value a stream emits, an updatedAt
 * string, becomes a call to EventDataSource.getAttendeeAppointmentUpdates with the four values
 * bound at creation. Instances come only from create, and their values never change.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import rx.functions.Func1;

/**
 * Binds a repository, session, contact and device id, so an emitted updatedAt String is passed
 * with them to EventDataSource.getAttendeeAppointmentUpdates.
 */
final class AppointmentUpdatesFunc implements Func1 {
    private final EventDataSource repository;
    private final String sessionId;
    private final String contactId;
    private final String androidId;

    private AppointmentUpdatesFunc(EventDataSource repository, String sessionId, String contactId, String androidId) {
        this.repository = repository;
        this.sessionId = sessionId;
        this.contactId = contactId;
        this.androidId = androidId;
    }

    /**
     * The emitted value is cast to String, so any other type throws ClassCastException here; the
     * result is the Observable that the source method returns.
     */
    @Override public Object call(Object updatedAt) {
        return EventDataSource.getAttendeeAppointmentUpdates(repository, sessionId, contactId, androidId, (String) updatedAt);
    }

    public static Func1 create(EventDataSource repository, String sessionId, String contactId, String androidId) {
        return new AppointmentUpdatesFunc(repository, sessionId, contactId, androidId);
    }
}
