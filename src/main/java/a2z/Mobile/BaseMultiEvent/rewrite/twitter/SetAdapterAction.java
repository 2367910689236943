/*
 * Rx success callback that installs the built tweet adapter on the fragment's list view. The
 * fragment delivers it on the main thread, as changes to a view require.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

import rx.functions.Action1;

final class SetAdapterAction implements Action1 {
    private final TwitterFeedFragment fragment;

    private SetAdapterAction(TwitterFeedFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(TwitterFeedFragment fragment) {
        return new SetAdapterAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.twitterList.setAdapter((TweetTimelineListAdapter) o);
    }
}
