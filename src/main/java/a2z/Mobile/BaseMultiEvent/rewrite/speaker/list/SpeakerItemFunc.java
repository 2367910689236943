/*
 * Maps each emitted row to itself, typed as SessionSpeaker, for RxJava chains over speaker rows.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

import rx.functions.Func1;

/**
 * Stateless singleton. Passes each row on as a speaker; the input must be a SessionSpeaker or the
 * cast fails.
 */
final class SpeakerItemFunc implements Func1 {
    private static final SpeakerItemFunc INSTANCE = new SpeakerItemFunc();

    private SpeakerItemFunc() {
    }

    static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object speaker) {
        // The cast only checks the type; the same object is returned, not a copy.
        return (SessionSpeaker) speaker;
    }
}
