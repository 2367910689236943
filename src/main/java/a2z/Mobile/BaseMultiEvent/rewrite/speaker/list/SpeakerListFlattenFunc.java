/*
 * Turns one emitted List into an Observable of its elements in order, for flatMap-style use in the
 * speaker list streams.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stateless singleton. Turns the loaded list into a source of its speakers; the input must be a
 * List.
 */
final class SpeakerListFlattenFunc implements Func1 {
    private static final SpeakerListFlattenFunc INSTANCE = new SpeakerListFlattenFunc();

    private SpeakerListFlattenFunc() {
    }

    static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object list) {
        // This is a raw cast, so a non-List input throws ClassCastException; an empty list gives a
        // source that completes at once.
        return Observable.from((List) list);
    }
}
