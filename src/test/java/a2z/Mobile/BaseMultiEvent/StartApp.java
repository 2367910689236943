/*
 * Runs the app end to end under Robolectric and prints what happens instead of asserting. It takes
 * the service the application started on launch and runs that preload by hand. It waits for the
 * event's Navigation table to fill, then opens the launcher list, waits for its rows and prints
 * each one. The event server must already be running, which the class-level setup arranges.
 */
package a2z.Mobile.BaseMultiEvent;

import a2z.Mobile.BaseMultiEvent.rewrite.data.store.DatabaseProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.threesixfive.EventPreloadService;
import a2z.Mobile.BaseMultiEvent.rewrite.threesixfive.NavListActivity;
import a2z.Mobile.Event3319.R;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would for a new user, on the stand-in server with the sample event:
 * the application starts the preload of its event, the launcher list opens, and the rows it shows
 * are printed. Run it with the README's start command; it is an example, not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void startServer() throws IOException {
        System.out.println("Event server: " + TestServer.start().url());
    }

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // The first service the application asked to start is the preload. Its event_id_list extra
        // holds the events it will fetch.
        Intent preload = shadowOf(app).getNextStartedService();
        System.out.println("Started " + preload.getComponent().getShortClassName() + " for " + preload.getStringArrayListExtra("event_id_list"));
        // Robolectric only records started services, so the command is run here directly, with
        // flags 0 and start id 1.
        Robolectric.buildService(EventPreloadService.class, preload).create().startCommand(0, 1);
        // The list reads from the database, so it is opened only after the preload has written at
        // least one navigation row.
        TestServer.await(() -> navigationRows(app) > 0);

        NavListActivity activity = Robolectric.buildActivity(NavListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_365);
        TestServer.await(() -> list.getChildCount() > 0);
        System.out.println("Navigation list of event " + app.getString(R.string.event_id) + ":");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder line = new StringBuilder("  ");
            // Each row layout holds only some of these four views; missing ones give null and are
            // skipped, so every row prints whichever texts it has.
            for (int id : new int[]{R.id.list_365_text, R.id.event_365_name, R.id.event_365_location, R.id.event_365_date}) {
                TextView text = row.findViewById(id);
                if (text != null) {
                    line.append(text.getText()).append("  ");
                }
            }
            System.out.println(line);
        }
    }

    private static int navigationRows(Application app) {
        // moveToFirst is false for an empty result, which then counts as zero. The checked
        // IOException is rethrown unchecked so the method can run inside the await lambda.
        try (Cursor cursor = DatabaseProvider.getInstance(app).getDatabase(app.getString(R.string.event_id)).query("SELECT COUNT(*) FROM Navigation")) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
