package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import rx.f_2;
import rx.schedulers.Schedulers;

/**
 * Stateless singleton. It casts each element to a Boolean stream and attaches Schedulers.io() to
 * it.
 */
@SuppressWarnings("unchecked")
final class SubscribeOnIoFunc implements rx.b.e {

    private static final SubscribeOnIoFunc INSTANCE = new SubscribeOnIoFunc();

    private SubscribeOnIoFunc() { }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        f_2<Boolean> observable = (f_2<Boolean>) o;
        return observable.b(Schedulers.io());
    }
}
