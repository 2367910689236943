/*
 * Exercises, under Robolectric, the Twitter screens reached from the navigation list: the hashtag
 * feed, the timeline, login and composing. Event 3319 is downloaded before each test.
 * TwitterCore's process-wide active session is cleared both before and after each test, so a
 * session set by one test never reaches another. Helpers open screens from navigation rows, read
 * the search query behind a list's TweetTimelineListAdapter, and wait for and tap snackbars. The
 * tests then check titles, the compose button, toasts and the intents started.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.BaseMultiEvent.TestServer;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventApi;
import a2z.Mobile.BaseMultiEvent.rewrite.threesixfive.NavListActivity;
import a2z.Mobile.Event3319.R;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TwitterScreensTest {
    private Application app;

    @BeforeClass
    public static void startServer() throws IOException {
        // The returned server is not kept, because these tests only read event data it already
        // serves.
        TestServer.start();
    }

    @Before
    public void loadEvent() {
        app = RuntimeEnvironment.getApplication();
        EventApi.getInstance(app).downloadEvent("3319", true).toBlocking().first();
        // TwitterCore is a singleton, so the session is reset to logged out here and again after
        // each test.
        TwitterCore.getInstance().getSessionManager().setActiveSession(null);
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        TwitterCore.getInstance().getSessionManager().setActiveSession(null);
    }

    /** Taps the navigation list's row and returns the intent it starts. */
    private Intent openFromNavigation(int row) {
        // Opens the default event, 3319, and waits for its rows. Row 4 leads to the feed and row 5
        // to the timeline.
        NavListActivity nav = Robolectric.buildActivity(NavListActivity.class).setup().get();
        RecyclerView list = nav.findViewById(R.id.list_365);
        TestServer.await(() -> list.getChildCount() > 0);
        list.getChildAt(row).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String hashTagOf(ListView list) {
        // Reads the query of the SearchTimeline behind the adapter. The cast fails if the list
        // holds any other adapter.
        return ((TweetTimelineListAdapter) list.getAdapter()).timeline.query;
    }

    private static TwitterFeedActivity feed() {
        TwitterFeedActivity activity = Robolectric.buildActivity(TwitterFeedActivity.class, new Intent().putExtra("chirpeevent", "3319")).setup().get();
        // The adapter is set after setup returns, so callers wait for it.
        TestServer.await(() -> ((ListView) activity.findViewById(R.id.twitter_list)).getAdapter() != null);
        return activity;
    }

    private static String snackbar(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null when no such view is showing, which is how the waits tell that a snackbar
        // has gone.
        return view == null ? null : view.getText().toString();
    }

    /** Waits for the snackbar, taps its action, waits for it to go and returns the started intent. */
    private Intent tapSnackbarAction(Activity activity, String text) {
        TestServer.await(() -> text.equals(snackbar(activity, android.support.design.R.id.snackbar_text)));
        assertEquals("Log in", snackbar(activity, android.support.design.R.id.snackbar_action));
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        TestServer.await(() -> snackbar(activity, android.support.design.R.id.snackbar_text) == null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void feedOpensFromNavigationWithTitleHashtagTimelineAndComposeButton() {
        Intent intent = openFromNavigation(4);
        assertEquals(TwitterFeedActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<TwitterFeedActivity> controller = Robolectric.buildActivity(TwitterFeedActivity.class, intent).create();
        // After create alone the compose button is still hidden. It becomes visible only once the
        // lifecycle has run through visible.
        assertEquals(View.INVISIBLE, controller.get().getFab().getVisibility());
        controller.start().postCreate(null).resume().visible();
        TwitterFeedActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.getFab().getVisibility());
        assertEquals(R.drawable.ic_create_white, shadowOf(activity.getFab().getDrawable()).getCreatedFromResId());
        assertEquals("Twitter", activity.getSupportActionBar().getTitle());
        assertEquals("#SampleExpo", activity.getSupportActionBar().getSubtitle());
        ListView list = activity.findViewById(R.id.twitter_list);
        TestServer.await(() -> list.getAdapter() != null);
        // The timeline searches for the event's hashtag, the same text as the subtitle.
        assertEquals("#SampleExpo", hashTagOf(list));

        TwitterFeedActivity recreated = controller.recreate().get();
        // Recreating keeps exactly one fragment, so the restored feed fragment is not added a
        // second time, and its list gets an adapter again.
        assertEquals(1, recreated.getSupportFragmentManager().getFragments().size());
        ListView relisted = recreated.findViewById(R.id.twitter_list);
        TestServer.await(() -> relisted.getAdapter() != null);
    }

    @Test
    public void timelineOpensFromNavigationAndListsTheHashtag() {
        Intent intent = openFromNavigation(5);
        assertEquals(TimelineActivity.class.getName(), intent.getComponent().getClassName());
        TimelineActivity activity = Robolectric.buildActivity(TimelineActivity.class, intent).setup().get();
        assertEquals("#SampleExpo", hashTagOf(activity.getListView()));
    }

    @Test
    public void loginSuccessToastsTheUserAndFinishesWithAFade() {
        TwitterLoginActivity activity = Robolectric.buildActivity(TwitterLoginActivity.class).setup().get();
        // 140 is the login button's REQUEST_CODE. An OK result with a screen_name creates a
        // session and succeeds, which the activity must report with a toast naming the user before
        // it finishes with a fade.
        activity.onActivityResult(140, Activity.RESULT_OK, new Intent().putExtra("screen_name", "ann"));
        assertEquals("You have logged in as ann", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(android.R.anim.fade_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(android.R.anim.fade_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void loginFailureToastsTheMessageAndFinishes() {
        TwitterLoginActivity activity = Robolectric.buildActivity(TwitterLoginActivity.class).setup().get();
        // Tapping the login button fails at once with this message, and the activity toasts it and
        // finishes.
        activity.findViewById(R.id.login_button).performClick();
        assertEquals("Twitter sign-in is not available here", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void composeWithoutSessionOffersLogin() {
        TwitterFeedActivity activity = feed();
        // With no session, the compose button offers a login through a snackbar instead of opening
        // the composer.
        activity.getFab().performClick();
        Intent login = tapSnackbarAction(activity, "Log in to Twitter to tweet");
        assertEquals(TwitterLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void composeWithSessionOpensComposerWithHashtag() {
        // With a session set, the compose button opens the in-app composer carrying the event's
        // hashtag.
        TwitterCore.getInstance().getSessionManager().setActiveSession(new TwitterSession("name"));
        TwitterFeedActivity activity = feed();
        activity.getFab().performClick();
        Intent composer = shadowOf(app).getNextStartedActivity();
        assertEquals(ComposerActivity.class.getName(), composer.getComponent().getClassName());
        assertEquals("#SampleExpo", composer.getStringExtra("hashtags"));
    }

    @Test
    public void tweetActionAuthFailureOffersLoginOtherFailureToasts() {
        TwitterFeedActivity activity = feed();
        // The feed's fragment is found by its tag, twitter_fragment, and failures are fed straight
        // to its callback.
        TwitterFeedFragment fragment = (TwitterFeedFragment) activity.getSupportFragmentManager().findFragmentByTag("twitter_fragment");
        // A TwitterAuthException is also a TwitterException, so it must be told apart and answered
        // with a login snackbar.
        fragment.callback.failure(new TwitterAuthException("expired"));
        Intent login = tapSnackbarAction(activity, "Your Twitter login has run out");
        assertEquals(TwitterLoginActivity.class.getName(), login.getComponent().getClassName());

        // Any other failure only toasts its message and shows no snackbar.
        fragment.callback.failure(new TwitterException("Rate limit exceeded"));
        assertEquals("Rate limit exceeded", ShadowToast.getTextOfLatestToast());
        assertNull(snackbar(activity, android.support.design.R.id.snackbar_text));
    }
}
