/*
 * Stateless singleton Func1 that casts its argument to a Booth and returns
 * EventDataSource.cloneBooth for it. get() returns the shared instance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import rx.functions.Func1;

final class BoothFunc implements Func1 {
    private static final BoothFunc INSTANCE = new BoothFunc();

    private BoothFunc() {}

    @Override public Object call(Object booth) {
        return EventDataSource.cloneBooth((Booth) booth);
    }

    public static Func1 get() {
        return INSTANCE;
    }
}
