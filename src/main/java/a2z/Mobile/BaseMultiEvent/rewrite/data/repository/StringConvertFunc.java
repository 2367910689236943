/*
 * Stateless singleton Func1 that casts its argument to a String and returns
 * EventDataSource.convertStringToModel for it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import rx.functions.Func1;

final class StringConvertFunc implements Func1 {
    private static final StringConvertFunc INSTANCE = new StringConvertFunc();

    private StringConvertFunc() {}

    @Override public Object call(Object data) {
        return EventDataSource.convertStringToModel((String) data);
    }

    public static Func1 get() {
        return INSTANCE;
    }
}
