/*
 * Stateless singleton Func1 that casts a Throwable and returns EventDataSource.mapErrorToBean for
 * it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import rx.functions.Func1;

final class ErrorMapFunc implements Func1 {
    private static final ErrorMapFunc INSTANCE = new ErrorMapFunc();

    private ErrorMapFunc() {}

    @Override public Object call(Object throwable) {
        return EventDataSource.mapErrorToBean((Throwable) throwable);
    }

    public static Func1 get() {
        return INSTANCE;
    }
}
