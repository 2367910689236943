/*
 * Predicate for the speaker list filter that keeps a SessionSpeaker whose name, company or title
 * contains the search query given to of.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

import android.text.TextUtils;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

@AllArgsConstructor(access = AccessLevel.PRIVATE)
final class SpeakerFilterFunc implements rx.functions.Func1 {

    private final String query;

    @Override
    public Object call(Object o) {
        SessionSpeaker speaker = (SessionSpeaker) o;

        // Each field is lower-cased but query is not, so callers must pass lower-case text. For
        // example, "ann" matches first name "Joanne", while "Ann" matches nothing. Company and
        // title are checked only when they are non-empty.
        return speaker.firstName().toLowerCase().contains(query) ||
                speaker.lastName().toLowerCase().contains(query) ||
                !TextUtils.isEmpty(speaker.company()) && speaker.company().toLowerCase().contains(query) ||
                !TextUtils.isEmpty(speaker.title()) && speaker.title().toLowerCase().contains(query);
    }

    public static rx.functions.Func1 of(String query) {
        return new SpeakerFilterFunc(query);
    }
}
