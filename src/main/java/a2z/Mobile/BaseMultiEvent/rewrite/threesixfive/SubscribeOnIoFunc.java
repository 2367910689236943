/*
 * Shared flatMap function that moves the subscription of each inner Observable<Boolean> onto the
 * io scheduler, so inner observables run concurrently rather than on the subscribing thread.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import rx.Observable;
import rx.schedulers.Schedulers;

@SuppressWarnings("unchecked")
final class SubscribeOnIoFunc implements rx.functions.Func1 {

    private static final SubscribeOnIoFunc INSTANCE = new SubscribeOnIoFunc();

    private SubscribeOnIoFunc() { }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // Any other input type fails this cast with a ClassCastException.
        Observable<Boolean> observable = (Observable<Boolean>) o;
        return observable.subscribeOn(Schedulers.io());
    }
}
