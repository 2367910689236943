/*
 * Receives the ids of the current buzz list. It writes back, as the event's
 * read_buzz_notifications preference, only those ids from the given read set that are still
 * listed.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import a2z.Mobile.BaseMultiEvent.rewrite.data.store.PreferenceStore;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;

final class ReadBuzzSaveAction implements Action1<List<String>> {
    private final Set readSet;
    private final PreferenceStore preferences;
    private final String eventId;

    public static Action1<List<String>> create(Set readSet, PreferenceStore preferences, String eventId) {
        return new ReadBuzzSaveAction(readSet, preferences, eventId);
    }

    private ReadBuzzSaveAction(Set readSet, PreferenceStore preferences, String eventId) {
        this.readSet = readSet;
        this.preferences = preferences;
        this.eventId = eventId;
    }

    @Override public void call(List<String> readBuzzList) {
        // retainAll changes the caller's set in place, so that set ends up with the same contents
        // as the stored one.
        readSet.retainAll(readBuzzList);
        // A new HashSet is stored, so later changes to readSet do not alter the set handed to the
        // preference store.
        preferences.putStringSet(eventId, "read_buzz_notifications", new HashSet<String>(readSet)).apply();
    }

}
