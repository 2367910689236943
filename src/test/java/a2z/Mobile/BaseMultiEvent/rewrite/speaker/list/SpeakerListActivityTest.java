/*
 * Checks the speaker list screen three ways: reached from the navigation list, narrowed by a
 * search_term extra, and through the filter that decides matches. Each test downloads event 3319
 * first. open waits until the adapter holds the expected number of rows and the refresh spinner
 * has stopped. Adapter items read as the speaker's name followed by the other present fields,
 * comma-separated.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.TestServer;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventApi;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;
import a2z.Mobile.BaseMultiEvent.rewrite.threesixfive.NavListActivity;
import a2z.Mobile.Event3319.R;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpeakerListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws IOException {
        TestServer.start();
    }

    @Before
    public void loadEvent() {
        EventApi.getInstance(app).downloadEvent("3319", true).toBlocking().first();
    }

    @After
    public void idle() {
        // Runs tasks still queued on the main looper, so work left by this test's activity
        // finishes before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SpeakerListActivity open(Intent intent, int rows) {
        SpeakerListActivity activity = Robolectric.buildActivity(SpeakerListActivity.class, intent).setup().get();
        // rows is the exact count awaited, so a wrong expectation ends in the ten-second timeout
        // rather than a mismatch message.
        TestServer.await(() -> activity.adapter.getItemCount() == rows && !activity.swipeRefreshLayout.isRefreshing());
        return activity;
    }

    @Test
    public void theNavigationListOpensTheEventsSpeakers() {
        NavListActivity list = Robolectric.buildActivity(NavListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.list_365);
        // The navigation list has seven rows for this event; the third, index 2, opens the
        // speakers.
        TestServer.await(() -> rows.getChildCount() == 7);
        rows.getChildAt(2).performClick();

        // The intent that the click started is handed to a new activity, so the real extras are
        // used.
        SpeakerListActivity activity = open(shadowOf(app).getNextStartedActivity(), 3);
        assertEquals(Arrays.asList("Lena Berg, Designer", "Omar Haddad, Camp Craft", "Joanne Park, CEO, Trail Works"),
                Arrays.asList(activity.adapter.getItem(0), activity.adapter.getItem(1), activity.adapter.getItem(2)));
    }

    @Test
    public void aSearchTermShowsTheMatchingSpeakers() {
        // "craft" matches only Omar, through "Camp Craft".
        SpeakerListActivity activity = open(new Intent().putExtra("chirpeevent", "3319").putExtra("search_term", "craft"), 1);
        assertEquals("Omar Haddad, Camp Craft", activity.adapter.getItem(0));
    }

    @Test
    public void theFilterLooksAtNamesCompanyAndTitleAndSkipsMissingOnes() {
        SessionSpeaker lena = new SessionSpeaker(1, "Lena", "Berg", null, "Designer");
        SessionSpeaker omar = new SessionSpeaker(2, "Omar", "Haddad", "Camp Craft", null);
        // Matching ignores case and looks for substrings: "len" hits Lena, "berg" hits Berg and
        // "sign" hits Designer.
        assertEquals(true, SpeakerFilterFunc.of("len").call(lena));
        assertEquals(true, SpeakerFilterFunc.of("berg").call(lena));
        assertEquals(true, SpeakerFilterFunc.of("sign").call(lena));
        assertEquals(false, SpeakerFilterFunc.of("craft").call(lena));
        assertEquals(true, SpeakerFilterFunc.of("craft").call(omar));
        // Each speaker has one null field; the call returns false for it instead of failing.
        assertEquals(false, SpeakerFilterFunc.of("sign").call(omar));
    }
}
