/*
 * Keeps one SharedPreferences file per event, named after the event id, so equal keys in different
 * events never collide. Reads return defaults for missing keys. Writes return an uncommitted
 * editor, so nothing is stored until the caller applies or commits it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

/**
 * Preferences kept apart per event. The put and remove calls return the editor to apply.
 */
public class PreferenceStore {
    private final Context context;

    public PreferenceStore(Context context) {
        // Only the application context is kept, so the store can outlive the activity that made it
        // without holding on to it.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences of(String eventId) {
        // Event "3319" uses the file event_3319; MODE_PRIVATE limits it to this app.
        return context.getSharedPreferences("event_" + eventId, Context.MODE_PRIVATE);
    }

    public int getInt(String eventId, String key) {
        // A missing key reads as 0, so a stored 0 cannot be told apart from an unset key.
        return of(eventId).getInt(key, 0);
    }

    public SharedPreferences.Editor putInt(String eventId, String key, int value) {
        // Each put starts its own editor, so separate puts each need their own apply, or further
        // puts can be chained on the returned editor.
        return of(eventId).edit().putInt(key, value);
    }

    public SharedPreferences.Editor remove(String eventId, String key) {
        return of(eventId).edit().remove(key);
    }

    public Set<String> getStringSet(String eventId, String key) {
        // A missing key gives Collections.emptySet, which is immutable; copy the result before
        // adding to it.
        return of(eventId).getStringSet(key, Collections.<String>emptySet());
    }

    public SharedPreferences.Editor putStringSet(String eventId, String key, Set<String> values) {
        return of(eventId).edit().putStringSet(key, values);
    }
}
