/*
 * Stateless singleton Func1 that casts its argument to a List and returns
 * EventDataSource.countAppointments for it. get() returns the one shared instance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import java.util.List;

import rx.functions.Func1;

final class AppointmentCountFunc implements Func1 {
    private static final AppointmentCountFunc INSTANCE = new AppointmentCountFunc();

    private AppointmentCountFunc() {}

    @Override public Object call(Object appointments) {
        return EventDataSource.countAppointments((List) appointments);
    }

    public static Func1 get() {
        return INSTANCE;
    }
}
