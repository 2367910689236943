/*
 * Stateless singleton Action1 that casts its argument to a Throwable and passes it to
 * EventDataSource.log.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {}

    @Override public void call(Object throwable) {
        EventDataSource.log((Throwable) throwable);
    }

    public static Action1 get() {
        return INSTANCE;
    }
}
