/*
 * Standalone list screen that shows tweets matching the event's configured hashtag, using the
 * SDK's default tweet style and no action callback.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.BaseMultiEvent.rewrite.data.store.ConfigStore;
import a2z.Mobile.Event3319.R;

import android.app.ListActivity;
import android.os.Bundle;

import com.twitter.sdk.android.tweetui.SearchTimeline;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

public class TimelineActivity extends ListActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline);
        // The hashtag comes from the "EventTwitterHashTag" config value, read once in onCreate,
        // and each request fetches at most 200 tweets.
        final SearchTimeline searchTimeline = new SearchTimeline.Builder()
            .query(ConfigStore.getInstance().getValue("EventTwitterHashTag"))
            .maxItemsPerRequest(200)
            .build();
        final TweetTimelineListAdapter adapter = new TweetTimelineListAdapter.Builder(this)
            .setTimeline(searchTimeline)
            .build();
        setListAdapter(adapter);
    }
}
