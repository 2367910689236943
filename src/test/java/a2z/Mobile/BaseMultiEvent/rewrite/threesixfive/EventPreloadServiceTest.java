/*
 * Checks under Robolectric that EventPreloadService and EventApi store events from the shared test
 * server in their per-event databases. One test runs the service start that the application queued
 * for its own event, then a start that carries a list of ids. The other test calls EventApi
 * directly to show that a preload keeps an event already stored while a forced download overwrites
 * it. Both read the results back through title and wait with TestServer.await, because the stored
 * rows appear only after run or the API call returns.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import a2z.Mobile.BaseMultiEvent.TestServer;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventApi;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.DatabaseProvider;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import stub.EventServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventPreloadServiceTest {
    private static EventServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws IOException {
        server = TestServer.start();
    }

    /**
     * Serves an event whose only Navigation row is a Speakers entry with the given title, so
     * title(id) returns that title once the event is stored. The title is spliced into the JSON as
     * is, so it must hold no quote or backslash.
     */
    private static void putEvent(String id, String title) {
        server.put("/events/" + id + ".json", ("{\"Navigation\": [{\"_id\": 1, \"Type\": \"Speakers\", \"Title\": \"" + title
                + "\", \"IconName\": \"fa-star\"}]}").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Gives the Title of the first Navigation row in the event's database, or null when the table
     * is empty. The IOException is rethrown as an AssertionError so the helper needs no throws
     * clause and can run inside await conditions.
     */
    private String title(String eventId) {
        try (Cursor cursor = DatabaseProvider.getInstance(app).getDatabase(eventId).query("SELECT Title FROM Navigation")) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void run(Intent intent) {
        Robolectric.buildService(EventPreloadService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void theAppPreloadsItsOwnEventAndTheServiceEveryListedOne() {
        // The application queued this start itself during startup, and it must target the preload
        // service.
        Intent own = shadowOf(app).getNextStartedService();
        assertEquals(EventPreloadService.class.getName(), own.getComponent().getClassName());
        run(own);
        TestServer.await(() -> "Sample Expo West".equals(title("3319")));

        // Only the first four ids, 5501 to 5504, are put here. 4410 is not, so its West Speakers
        // title must come from data the server already holds.
        ArrayList<String> ids = new ArrayList<>(Arrays.asList("5501", "5502", "5503", "5504", "4410"));
        for (String id : ids.subList(0, 4)) {
            putEvent(id, "Event " + id);
        }
        run(new Intent(app, EventPreloadService.class).putStringArrayListExtra("event_id_list", ids));
        // Waiting for the last put id and for 4410, then checking 5501 below, shows that the whole
        // list is preloaded and not just one entry.
        TestServer.await(() -> "Event 5504".equals(title("5504")) && "West Speakers".equals(title("4410")));
        assertEquals("Event 5501", title("5501"));
    }

    @Test
    public void aPreloadKeepsAStoredEventWhileADownloadReplacesIt() {
        putEvent("5601", "First");
        EventApi api = EventApi.getInstance(app);
        assertEquals(Boolean.TRUE, api.preloadEvent("5601").toBlocking().first());
        putEvent("5601", "Second");
        // The server now holds Second, but preloading an event that is already stored keeps First.
        api.preloadEvent("5601").toBlocking().first();
        assertEquals("First", title("5601"));
        // A download with true overwrites the stored event and emits its id.
        assertEquals("5601", api.downloadEvent("5601", true).toBlocking().first());
        assertEquals("Second", title("5601"));
    }
}
