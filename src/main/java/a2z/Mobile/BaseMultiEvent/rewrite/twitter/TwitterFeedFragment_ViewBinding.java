/*
 * ButterKnife binder that fills the fragment's two view fields from the inflated layout and clears
 * them on unbind.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.Event3319.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TwitterFeedFragment_ViewBinding implements Unbinder {
    private TwitterFeedFragment target;

    public TwitterFeedFragment_ViewBinding(TwitterFeedFragment target, View source) {
        this.target = target;
        // Throws if the layout lacks the view or the view's type does not match, so a wrong layout
        // fails at bind time.
        target.twitterList = Utils.findRequiredViewAsType(source, R.id.twitter_list, "field 'twitterList'", ListView.class);
        target.twitterSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.twitter_swipe_refresh, "field 'twitterSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override public void unbind() {
        TwitterFeedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw.
        this.target = null;
        target.twitterList = null;
        target.twitterSwipeRefresh = null;
    }
}
