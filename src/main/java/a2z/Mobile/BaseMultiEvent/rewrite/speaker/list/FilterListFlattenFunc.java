/*
 * Hands out SpeakerListFlattenFunc's shared instance; this class has no instance of its own.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import rx.functions.Func1;

/**
 * The filter flattens the shared list the same way the load does.
 */
final class FilterListFlattenFunc {
    private FilterListFlattenFunc() {
    }

    static Func1 getInstance() {
        return SpeakerListFlattenFunc.getInstance();
    }
}
