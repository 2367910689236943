/*
 * Drives NavListActivity, an event's navigation list, under Robolectric, with event 3319
 * downloaded fresh before each test. The open helper builds the activity from an intent and waits
 * for rows, and text reads a row's TextView by its on-screen child index. The tests cover the rows
 * and theme colour, search filtering, and what a detached NavListPresenter does with a load in
 * flight. They also cover the three click outcomes: opening a screen, a snackbar for an entry with
 * no screen, and downloading a linked event and then opening it, or logging and showing the error
 * when the download fails.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import a2z.Mobile.BaseMultiEvent.TestServer;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventApi;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.DatabaseProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.list.SpeakerListActivity;
import a2z.Mobile.Event3319.R;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.EventServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavListActivityTest {
    private static EventServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws IOException {
        server = TestServer.start();
    }

    @Before
    public void loadEvent() {
        app = RuntimeEnvironment.getApplication();
        // The forced download runs before every test, so each test starts from the server's copy
        // of 3319 whatever an earlier test changed. Blocking on first waits until the event is
        // stored.
        EventApi.getInstance(app).downloadEvent("3319", true).toBlocking().first();
    }

    /** Runs what a click left queued, such as the debouncer letting clicks through again. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NavListActivity open(Intent intent) {
        // setup runs the whole lifecycle from create to visible. The rows arrive asynchronously,
        // hence the wait.
        NavListActivity activity = Robolectric.buildActivity(NavListActivity.class, intent).setup().get();
        TestServer.await(() -> activity.list365.getChildCount() > 0);
        return activity;
    }

    /**
     * The row is a child index among the laid-out views, so it matches the adapter position only
     * while the list is unscrolled.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Waits for a snackbar that shows the text, then for it to go, so that the next test's
     * snackbars are not queued behind it.
     */
    private static void awaitSnackbar(NavListActivity activity, String text) {
        TestServer.await(() -> {
            TextView shown = activity.findViewById(android.support.design.R.id.snackbar_text);
            return shown != null && shown.getText().toString().equals(text);
        });
        TestServer.await(() -> activity.findViewById(android.support.design.R.id.snackbar_text) == null);
    }

    @Test
    public void showsTheEventRowsInTheThemeAndOpensAnEntry() {
        // An intent with no chirpeevent extra opens event 3319, as the extras of the started
        // intent below show.
        NavListActivity activity = open(new Intent());
        RecyclerView list = activity.list365;
        // The rows used across the tests are: 0 the event header, 2 Speakers, 4 the Twitter feed,
        // 5 the timeline and 6 an entry with no screen.
        assertEquals(7, list.getChildCount());
        assertEquals("Sample Expo West", text(list, 0, R.id.event_365_name));
        assertEquals("Hall B, Portland", text(list, 0, R.id.event_365_location));
        assertEquals("Mar 2, 2027 - Mar 4, 2027", text(list, 0, R.id.event_365_date));
        assertEquals("Speakers", text(list, 2, R.id.list_365_text));
        assertEquals(0xFF1565C0, ((ColorDrawable) activity.appBarLayout.getBackground()).getColor());

        // Clicking Speakers starts SpeakerListActivity for the same event, with animate_exit set.
        list.getChildAt(2).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SpeakerListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3319", next.getStringExtra("chirpeevent"));
        assertTrue(next.getBooleanExtra("animate_exit", false));
    }

    @Test
    public void searchFiltersAsYouTypeAndClearingShowsAll() {
        NavListActivity activity = open(new Intent());
        // With submit false, the list filters as the text changes. The query portland matches only
        // the header row, through its location Hall B, Portland, so the match ignores case.
        activity.navSearch.setQuery("portland", false);
        TestServer.await(() -> activity.adapter.getItemCount() == 1);
        assertEquals("Sample Expo West", text(activity.list365, 0, R.id.event_365_name));
        activity.navSearch.setQuery("", false);
        TestServer.await(() -> activity.adapter.getItemCount() == 7);
    }

    @Test
    public void aDetachedPresenterDropsTheLoadOnItsWay() throws Exception {
        // Builds the presenter directly on 3319's database, with no activity involved.
        NavListPresenter presenter = new NavListPresenterFactory(DatabaseProvider.getInstance(app).getDatabase("3319")).createPresenter();
        List<Integer> shown = new ArrayList<>();
        presenter.attachView(items -> shown.add(items.size()), new Bundle());
        // Polls up to 500 times at 10 ms, about 5 s, until the main looper has work queued. That
        // work is the first load's delivery, which is left unrun.
        for (int wait = 0; wait < 500 && shadowOf(Looper.getMainLooper()).isIdle(); wait++) {
            Thread.sleep(10);
        }
        // Detaching before the looper runs that delivery means the unfiltered 7-row list must
        // reach neither view.
        presenter.detachView();
        Bundle search = new Bundle();
        search.putString("search_term", "portland");
        presenter.attachView(items -> shown.add(items.size()), search);
        TestServer.await(() -> shown.contains(1));
        // Only the filtered load, with 1 row, may arrive. A 7 in the list would mean the stale
        // load reached the new view.
        assertEquals(Collections.singletonList(1), shown);
    }

    @Test
    public void anEntryWithoutScreenShowsLabel6058() {
        NavListActivity activity = open(new Intent());
        // Row 6 has no screen to open, so a snackbar shows and no activity starts.
        activity.list365.getChildAt(6).performClick();
        awaitSnackbar(activity, "This item can't be opened");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anEventEntryDownloadsItsEventThenOpensIt() {
        NavListActivity activity = open(new Intent());
        activity.list365.getChildAt(0).performClick();
        // The list is disabled at once, before the linked event's download completes.
        assertFalse(activity.list365.isEnabled());
        TestServer.await(() -> activity.isFinishing() && activity.findViewById(android.support.design.R.id.snackbar_text) == null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NavListActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 is an Event entry whose linked event is 4410, so the next screen is another
        // NavListActivity for that event.
        assertEquals("4410", next.getStringExtra("chirpeevent"));

        NavListActivity linked = open(next);
        // The first row of 4410 is a navigation entry, not an event header.
        assertEquals("West Speakers", text(linked.list365, 0, R.id.list_365_text));
    }

    @Test
    public void aFailedDownloadIsLoggedAndShown() {
        // The only row of event 9001 links to event 9404, which the server does not hold, so that
        // download gets a 404.
        server.put("/events/9001.json", ("{\"Navigation\": [{\"_id\": 1, \"Type\": \"Event\", \"Title\": \"Gone\","
                + " \"IconName\": \"fa-star\", \"LinkedEventId\": \"9404\"}], \"Event\": [{\"EventId\": \"9404\"}]}").getBytes(StandardCharsets.UTF_8));
        EventApi.getInstance(app).downloadEvent("9001", true).toBlocking().first();
        NavListActivity activity = open(new Intent().putExtra("chirpeevent", "9001"));
        activity.list365.getChildAt(0).performClick();
        awaitSnackbar(activity, "This item can't be opened. Please try again later");
        // The failure must be logged as an ERROR under the Crashlytics tag with 404 in the
        // message, and the activity must stay open.
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").stream().anyMatch(log -> log.type == Log.ERROR && log.msg.contains("404")));
        assertFalse(activity.isFinishing());
    }
}
