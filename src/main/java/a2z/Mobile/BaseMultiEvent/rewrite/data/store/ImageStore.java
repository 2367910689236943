/*
 * Looks up image file names in the current event's database and builds server image addresses from
 * the API URL.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.store;

import a2z.Mobile.BaseMultiEvent.A2zApplication;

/**
 * Images of the current event: a bundled drawable's name, or the server address of an image.
 */
public final class ImageStore {
    private static final ImageStore INSTANCE = new ImageStore();

    private ImageStore() {
    }

    public static ImageStore getInstance() {
        return INSTANCE;
    }

    public String getImageName(String name) {
        // Null when the Image table has no row for the name or when no current event database
        // exists.
        return EventDataStore.getInstance().queryString("SELECT FileName FROM Image WHERE Name = ?", name);
    }

    /**
     * For example images/3319/Banner-portrait~iphone5.png under the server address.
     */
    public String getImageUrl(String eventId, String name, String orientation, String device) {
        // Parts are joined with no separators, so orientation and device must carry their own
        // prefixes, such as "-portrait" and "~iphone5", and the API URL must end with a slash.
        return A2zApplication.getInstance().getApiUrl() + "images/" + eventId + "/" + name + orientation + device + ".png";
    }
}
