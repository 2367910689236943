package a2z.Mobile.BaseMultiEvent.rewrite.data;

import a2z.Mobile.BaseMultiEvent.TestServer;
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

import stub.EventServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class DownloadIntentServiceTest {
    private static EventServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private File dir;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
        server.put("/docs/map.pdf", "map".getBytes(StandardCharsets.UTF_8));
        server.put("/docs/notes.txt", "notes".getBytes(StandardCharsets.UTF_8));
    }

    @Before
    public void attachments() throws Exception {
        BriteDatabase db = DatabaseProvider.getInstance(app).getDatabase("3319");
        for (String url : new String[]{"docs/map.pdf", server.url() + "docs/notes.txt"}) {
            ContentValues row = new ContentValues();
            row.put("Url", url);
            db.insert("Attachment", row);
        }
        dir = app.getDir("3319", 0);
    }

    @Test
    public void downloadsEveryAttachmentOfTheEvent() throws Exception {
        Intent intent = new Intent(app, DownloadIntentService.class).putExtra("chirpeevent", "3319");
        assertNotNull(app.getPackageManager().resolveService(intent, 0));
        Robolectric.buildService(DownloadIntentService.class, intent).create().startCommand(0, 1);
        File map = new File(dir, "map.pdf");
        File notes = new File(dir, "notes.txt");
        TestServer.await(() -> map.exists() && notes.exists());
        assertArrayEquals("map".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(map.toPath()));
        assertArrayEquals("notes".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(notes.toPath()));
    }

    @Test
    public void skipsPresentFilesAndIntentsWithoutEvent() throws Exception {
        DownloadIntentService service = Robolectric.buildService(DownloadIntentService.class).create().get();
        service.onHandleIntent(new Intent());
        assertEquals(0, dir.list().length);
        Files.write(new File(dir, "map.pdf").toPath(), "old".getBytes(StandardCharsets.UTF_8));
        service.onHandleIntent(new Intent().putExtra("chirpeevent", "3319"));
        assertEquals("old", new String(Files.readAllBytes(new File(dir, "map.pdf").toPath()), StandardCharsets.UTF_8));
        assertEquals("notes", new String(Files.readAllBytes(new File(dir, "notes.txt").toPath()), StandardCharsets.UTF_8));
    }
}
