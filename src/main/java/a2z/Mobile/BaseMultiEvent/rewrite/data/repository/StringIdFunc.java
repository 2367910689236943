/*
 * Stateless singleton Func1 that casts a String and returns EventDataSource.mapStringToModel for
 * it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import rx.functions.Func1;

final class StringIdFunc implements Func1 {
    private static final StringIdFunc INSTANCE = new StringIdFunc();

    private StringIdFunc() {}

    @Override public Object call(Object appId) {
        return EventDataSource.mapStringToModel((String) appId);
    }

    public static Func1 get() {
        return INSTANCE;
    }
}
