package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stateless singleton. Turns the shared list into a source of speakers for the filter; the input
 * must be a List.
 */
final class FilterListFlattenFunc implements Func1 {
    private static final FilterListFlattenFunc INSTANCE = new FilterListFlattenFunc();

    private FilterListFlattenFunc() {
    }

    static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object list) {
        return Observable.from((List) list);
    }
}
