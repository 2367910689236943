/*
 * Drawer screen that hosts the Twitter feed. onCreate styles the toolbar, adds TwitterFeedFragment
 * once and queues the floating action button to appear. The button composes a tweet: with no
 * active session it offers login through a snackbar. With a session it uses the
 * com.twitter.android app when PackageUtils reports it installed, and otherwise the SDK composer
 * with that session.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.SearchAnalytics;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.ConfigStore;
import a2z.Mobile.BaseMultiEvent.util.PackageUtils;
import a2z.Mobile.Event3319.R;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

public class TwitterFeedActivity extends AbsDrawerActivity {
    @Override
    protected void onResume() {
        super.onResume();
        refreshDrawer();
    }

    @Override
    protected void trackScreenView() {
        SearchAnalytics.getInstance().trackEvent("", "TWITTERLIST", "TwitterFeed", 0, 0, 0, "TwitterFeed");
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subtitle style applies only when the base activity supplied a toolbar.
        if (parentToolbar != null)
            parentToolbar.setSubtitleTextAppearance(this, R.style.ToolBarSubtitle);
        setToolbarTitle(getLocalizedString(6448));

        // Built on every create but used only when no fragment is registered under the tag yet.
        final TwitterFeedFragment fragment = TwitterFeedFragment.newInstance(getEventKey());

        final FragmentManager fragmentManager = getFragmentManagerCompat();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // After recreation the FragmentManager restores the earlier fragment under this tag, so
        // adding again would stack a second feed.
        if (fragmentManager.findFragmentByTag("twitter_fragment") == null) {
            fragmentTransaction.add(R.id.parent_coordinator, fragment, "twitter_fragment");
            fragmentTransaction.commit();
        }

        showFabDelayed();
    }

    private void showFabDelayed() {
        // Posting defers the show to a later pass of the UI thread's message queue instead of
        // running it inside onCreate.
        getFab().post(ShowFabRunnable.create(this));
    }

    @Override
    protected void initViews() {
        super.initViews();
        initFab();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFabClicked() {
        final TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        // With no logged-in user, an indefinite snackbar stays until its login action is used or
        // it is dismissed.
        if (session == null) {
            Snackbar.make(parentCoordinatorLayout, getLocalizedString(6492), Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.light_blue_500))
                .setAction(getLocalizedString(6493), ActivityLoginClickListener.create(this)).show();
        } else {
            // The app path prefills the hashtag as text and needs no session, while the fallback
            // composer gets both the session and the hashtag.
            if (PackageUtils.isPackageInstalled("com.twitter.android", getPackageManager())) {
                final TweetComposer.Builder builder = new TweetComposer.Builder(this)
                    .text(ConfigStore.getInstance().getValue("EventTwitterHashTag"));
                builder.show();
            } else {
                final ComposerActivity.Builder builder = new ComposerActivity.Builder(this)
                    .session(session)
                    .hashtags(ConfigStore.getInstance().getValue("EventTwitterHashTag"));
                startActivity(builder.createIntent());
            }
        }
    }
}
