/*
 * Exercises DownloadIntentService, which saves an event's attachments into the app's private
 * directory named after the event. Setup stores two Attachment rows for 3319, one with a path
 * relative to the server and one with a full URL, and the server answers both. The tests check the
 * intent that an event download starts and the files it writes. They also check that existing
 * files, and intents without an event, are left alone.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data;

import a2z.Mobile.BaseMultiEvent.TestServer;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventApi;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.DatabaseProvider;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;

import com.squareup.sqlbrite.BriteDatabase;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stub.EventServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadIntentServiceTest {
    private static EventServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private File dir;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
        // The two bodies are short, distinct texts, so each saved file can be matched to its URL.
        server.put("/docs/map.pdf", "map".getBytes(StandardCharsets.UTF_8));
        server.put("/docs/notes.txt", "notes".getBytes(StandardCharsets.UTF_8));
    }

    @Before
    public void attachments() throws Exception {
        BriteDatabase db = DatabaseProvider.getInstance(app).getDatabase("3319");
        // Covers both a relative and an absolute URL. The saved file takes the last path segment
        // as its name, map.pdf and notes.txt.
        for (String url : new String[]{"docs/map.pdf", server.url() + "docs/notes.txt"}) {
            ContentValues row = new ContentValues();
            row.put("Url", url);
            db.insert("Attachment", row);
        }
        // The event's files are expected in this private directory, named by the event id.
        dir = app.getDir("3319", 0);
    }

    @Test
    public void aDownloadedEventGetsEveryAttachment() throws Exception {
        EventApi.getInstance(app).downloadEvent("3319", true).toBlocking().first();
        // Discards the first started service; the download service is the next one.
        shadowOf(app).getNextStartedService();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals("3319", intent.getStringExtra("chirpeevent"));
        // A non-null resolve shows the manifest declares a service for this intent.
        assertNotNull(app.getPackageManager().resolveService(intent, 0));
        Robolectric.buildService(DownloadIntentService.class, intent).create().startCommand(0, 1);
        File plan = new File(dir, "floor-plan.txt");
        File guide = new File(dir, "exhibitor-guide.txt");
        TestServer.await(() -> plan.exists() && guide.exists());
        // The saved floor plan must match the server's file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/floor-plan.txt")), Files.readAllBytes(plan.toPath()));
    }

    @Test
    public void skipsPresentFilesAndIntentsWithoutEvent() throws Exception {
        DownloadIntentService service = Robolectric.buildService(DownloadIntentService.class).create().get();
        // An intent without chirpeevent writes nothing, so the directory stays empty.
        service.onHandleIntent(new Intent());
        assertEquals(0, dir.list().length);
        Files.write(new File(dir, "map.pdf").toPath(), "old".getBytes(StandardCharsets.UTF_8));
        service.onHandleIntent(new Intent().putExtra("chirpeevent", "3319"));
        // map.pdf already existed, so it keeps "old" and is not fetched again. notes.txt was
        // absent and is downloaded.
        assertEquals("old", new String(Files.readAllBytes(new File(dir, "map.pdf").toPath()), StandardCharsets.UTF_8));
        assertEquals("notes", new String(Files.readAllBytes(new File(dir, "notes.txt").toPath()), StandardCharsets.UTF_8));
    }
}
