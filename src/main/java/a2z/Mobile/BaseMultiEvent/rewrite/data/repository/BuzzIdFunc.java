/*
 * Singleton mapper from a Buzz to its id as text via String.valueOf. This is the form the read-id
 * set is compared against.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;

import rx.functions.Func1;

final class BuzzIdFunc implements Func1<Buzz, String> {
    private static final BuzzIdFunc INSTANCE = new BuzzIdFunc();

    private BuzzIdFunc() {}

    @Override public String call(Buzz buzz) {
        return String.valueOf(buzz.id);
    }

    public static Func1<Buzz, String> get() {
        return INSTANCE;
    }
}
