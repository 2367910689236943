/*
 * Stateless singleton Func1 that casts its argument to a List and returns
 * EventDataSource.syncAppointmentList for it. get() returns the one shared instance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import java.util.List;

import rx.functions.Func1;

final class AppointmentListFunc implements Func1 {
    private static final AppointmentListFunc INSTANCE = new AppointmentListFunc();

    private AppointmentListFunc() {}

    @Override public Object call(Object appointments) {
        return EventDataSource.syncAppointmentList((List) appointments);
    }

    public static Func1 get() {
        return INSTANCE;
    }
}
