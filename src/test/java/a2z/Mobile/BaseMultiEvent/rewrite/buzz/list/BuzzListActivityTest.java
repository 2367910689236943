/*
 * Checks the buzz list screen against the event server: its rows, empty view, error snackbar and
 * pull-to-refresh, plus the buzz count and read ids that BuzzCountUpdater stores. Each test
 * downloads event 3319 first. Other events are opened by id through the chirpeevent extra, and
 * their buzz comes from paths put on the shared server, such as malformed JSON for 7001 so that
 * its load fails.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.BaseMultiEvent.TestServer;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventApi;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;
import a2z.Mobile.BaseMultiEvent.rewrite.data.repository.BuzzCountUpdater;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.PreferenceStore;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuzzListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Values are stored per event id, so the counts for 3319, 7002 and e never mix.
     */
    private final PreferenceStore preferences = new PreferenceStore(app);

    @BeforeClass
    public static void startServer() throws IOException {
        // The body is not valid JSON, so parsing event 7001's buzz fails. The server is shared, so
        // this response stays in place for later tests in the run.
        TestServer.start().put("/events/7001/buzz.json", "{broken".getBytes(StandardCharsets.UTF_8));
    }

    @Before
    public void loadEvent() {
        // Blocks until the download emits, so the event's data is stored before any screen opens.
        EventApi.getInstance(app).downloadEvent("3319", true).toBlocking().first();
    }

    @After
    public void idle() {
        // Runs tasks still queued on the main looper, so work left by this test's activity
        // finishes before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BuzzListActivity open(String eventId) {
        // setup takes the activity through create, start and resume with the event id in the
        // chirpeevent extra.
        return Robolectric.buildActivity(BuzzListActivity.class, new Intent().putExtra("chirpeevent", eventId)).setup().get();
    }

    private static List<Buzz> buzz(long... ids) {
        List<Buzz> list = new ArrayList<>();
        for (long id : ids) {
            Buzz buzz = new Buzz();
            // Only the id is set; the count updater needs nothing else in these cases.
            buzz.id = id;
            list.add(buzz);
        }
        return list;
    }

    @Test
    public void showsTheEventsBuzzAndKeepsItsCount() {
        BuzzListActivity activity = open("3319");
        // The spinner must also have stopped, so the assertions see the state after the load has
        // ended.
        TestServer.await(() -> activity.adapter.getItemCount() == 2 && !activity.swipeRefreshLayout.isRefreshing());
        assertEquals("Doors open at 9 in Hall A", activity.adapter.getItem(0));
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals(2, preferences.getInt("3319", "buzz_count_so_far"));
    }

    @Test
    public void pullingTheListDownShowsTheServersNewBuzz() throws Exception {
        // Serves one item for 7002 at first; the same path is replaced below so that new buzz is
        // on the server.
        TestServer.start().put("/events/7002/buzz.json", "[{\"id\": 1, \"text\": \"Lunch at noon\"}]".getBytes(StandardCharsets.UTF_8));
        BuzzListActivity activity = open("7002");
        TestServer.await(() -> activity.adapter.getItemCount() == 1 && !activity.swipeRefreshLayout.isRefreshing());

        TestServer.start().put("/events/7002/buzz.json",
                "[{\"id\": 1, \"text\": \"Lunch at noon\"}, {\"id\": 2, \"text\": \"Raffle at 4\"}]".getBytes(StandardCharsets.UTF_8));
        assertTrue(activity.swipeRefreshLayout.isEnabled());
        // SwipeRefreshLayout keeps its listener in the private mListener field. Calling onRefresh
        // on it does what a pull gesture would, without simulating touches.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefreshLayout)).onRefresh();
        TestServer.await(() -> activity.adapter.getItemCount() == 2 && !activity.swipeRefreshLayout.isRefreshing());
        assertEquals("Raffle at 4", activity.adapter.getItem(1));
        // The stored count follows the refreshed list, 2, not the first load's 1.
        assertEquals(2, preferences.getInt("7002", "buzz_count_so_far"));
    }

    @Test
    public void anEventWithoutBuzzShowsTheEmptyView() {
        BuzzListActivity activity = open("4410");
        // Event 4410 has no buzz, so the wait ends on the empty view rather than on rows.
        TestServer.await(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void aFailedLoadShowsLabel6101() {
        BuzzListActivity activity = open("7001");
        // The snackbar's text view exists only once the failure is shown, so its presence is the
        // wait condition.
        TestServer.await(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("The buzz can't be loaded",
                ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void theCountFollowsTheListAndReadIdsArePrunedWhenItShrinks() {
        BuzzCountUpdater.updateBuzzCount(preferences, "e", buzz(1, 2, 3));
        assertEquals(3, preferences.getInt("e", "buzz_count_so_far"));

        preferences.putStringSet("e", "read_buzz_notifications", new HashSet<>(Arrays.asList("1", "2", "3"))).apply();
        // Worked case: read ids {1,2,3} against the list [2,4] keep only 2, the one still listed.
        // 4 is new and unread, and the count becomes the list size, 2.
        BuzzCountUpdater.updateBuzzCount(preferences, "e", buzz(2, 4));
        assertEquals(2, preferences.getInt("e", "buzz_count_so_far"));
        assertEquals(Collections.singleton("2"), preferences.getStringSet("e", "read_buzz_notifications"));

        // An empty list gives a count of 0 and an empty read set.
        BuzzCountUpdater.updateBuzzCount(preferences, "e", buzz());
        assertEquals(0, preferences.getInt("e", "buzz_count_so_far"));
        assertEquals(Collections.emptySet(), preferences.getStringSet("e", "read_buzz_notifications"));
    }
}
