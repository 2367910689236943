/*
 * Rx map step that ignores its input and builds a tweet list adapter for a search timeline on the
 * captured hashtag. The adapter uses the light style with tweet actions and reports action results
 * to the fragment's callback.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.Event3319.R;

import com.twitter.sdk.android.tweetui.SearchTimeline;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

final class BuildTimelineAdapterFunc implements rx.functions.Func1 {
    private final TwitterFeedFragment fragment;
    private final String hashTag;

    private BuildTimelineAdapterFunc(TwitterFeedFragment fragment, String hashTag) {
        this.fragment = fragment;
        this.hashTag = hashTag;
    }

    public static rx.functions.Func1 create(TwitterFeedFragment fragment, String hashTag) {
        return new BuildTimelineAdapterFunc(fragment, hashTag);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object call(Object o) {
        // Each request asks for at most 200 tweets that match the hashtag query.
        final SearchTimeline searchTimeline = new SearchTimeline.Builder()
                .query(hashTag)
                .maxItemsPerRequest(200)
                .build();
        // The fragment must be attached here, because getActivity supplies the context.
        return new TweetTimelineListAdapter.Builder(fragment.getActivity())
                .setTimeline(searchTimeline)
                .setViewStyle(R.style.tw__TweetLightWithActionsStyle)
                .setOnActionCallback(fragment.callback)
                .build();
    }
}
