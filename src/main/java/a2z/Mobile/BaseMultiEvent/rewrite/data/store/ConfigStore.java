/*
 * Reads the current event's named configuration values through EventDataStore and parses colour
 * values among them.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.store;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * The current event's configuration values, by name.
 */
public final class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();

    private ConfigStore() {
    }

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public String getValue(String name) {
        // Null when the Config table has no such name or when the current event has no database.
        return EventDataStore.getInstance().queryString("SELECT Value FROM Config WHERE Name = ?", name);
    }

    /**
     * A colour such as "#1565C0"; dark grey when the event has none.
     */
    public int getColor(String name) {
        String value = getValue(name);
        // A missing or empty value falls back to Color.DKGRAY; text that Color.parseColor cannot
        // read throws IllegalArgumentException.
        return TextUtils.isEmpty(value) ? Color.DKGRAY : Color.parseColor(value);
    }
}
