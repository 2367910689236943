/*
 * Builds the server address of a navigation entry's icon from the API URL, the event id and the
 * entry's image name.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.store;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;

public final class NavigationIconStore {
    private static final NavigationIconStore INSTANCE = new NavigationIconStore();

    private NavigationIconStore() {
    }

    public static NavigationIconStore getInstance() {
        return INSTANCE;
    }

    public String getIconUrl(String eventId, Navigation navigation) {
        // For example, event "3319" and image name "Map" give images/3319/Map.png under the API
        // URL.
        return A2zApplication.getInstance().getApiUrl() + "images/" + eventId + "/" + navigation.getImageName() + ".png";
    }
}
