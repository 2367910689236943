/*
 * Stores the size of the latest buzz list as the event's buzz_count_so_far preference and prunes
 * the stored set of read buzz ids. A longer list than before only updates the count. An empty list
 * removes the read set and stores 0. Otherwise the new count is stored and the read set is cut
 * down to the ids still in the list.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.PreferenceStore;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;

public class BuzzCountUpdater {

    public static void updateBuzzCount(PreferenceStore preferences, String eventId, List<Buzz> list) {
        int currentBuzzCount = list.size();
        int savedBuzzCount = preferences.getInt(eventId, "buzz_count_so_far");

        // check if there are any new updates
        if (currentBuzzCount > savedBuzzCount) {
            preferences.putInt(eventId, "buzz_count_so_far", currentBuzzCount).apply();
        } else if (currentBuzzCount == 0) {
            preferences.remove(eventId, "read_buzz_notifications").putInt("buzz_count_so_far", 0).apply();
        } else {
            preferences.putInt(eventId, "buzz_count_so_far", currentBuzzCount).apply();
            // keep only the read ids that are still in the list
            Set<String> readSet = new HashSet<>(preferences.getStringSet(eventId, "read_buzz_notifications"));
            // The list is flattened, mapped to string ids and collected, then ReadBuzzSaveAction
            // keeps only the matching read ids. For example, a read set {1,4,7} with list ids
            // 4,7,9 is stored as {4,7}.
            Observable.just(list).flatMap(ListToObservableFunc.get()).map(BuzzIdFunc.get()).toList().subscribe(ReadBuzzSaveAction.create(readSet, preferences, eventId));
        }
    }
}
