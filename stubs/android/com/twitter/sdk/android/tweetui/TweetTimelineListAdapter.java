/*
 * Stand-in for Twitter Kit (not served; a sign-in service): the list adapter of a timeline. With
 * no Twitter service to reach, the timeline holds no tweets.
 */
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.models.Tweet;

public class TweetTimelineListAdapter extends BaseAdapter {
    public final SearchTimeline timeline;
    public final int styleResId;
    public final Callback<Tweet> actionCallback;

    TweetTimelineListAdapter(SearchTimeline timeline, int styleResId, Callback<Tweet> actionCallback) {
        this.timeline = timeline;
        this.styleResId = styleResId;
        this.actionCallback = actionCallback;
    }

    @Override
    public int getCount() {
        // Always 0 here, whereas Twitter Kit's adapter pages tweets in from its timeline.
        return 0;
    }

    @Override
    public Tweet getItem(int position) {
        throw new IndexOutOfBoundsException("No tweet at " + position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        throw new IndexOutOfBoundsException("No tweet at " + position);
    }

    public static class Builder {
        private SearchTimeline timeline;
        private int styleResId;
        private Callback<Tweet> actionCallback;

        /**
         * The context is not kept here, whereas Twitter Kit's builder uses it.
         */
        public Builder(Context context) {
        }

        public Builder setTimeline(SearchTimeline timeline) {
            this.timeline = timeline;
            return this;
        }

        public Builder setViewStyle(int styleResId) {
            this.styleResId = styleResId;
            return this;
        }

        public Builder setOnActionCallback(Callback<Tweet> actionCallback) {
            this.actionCallback = actionCallback;
            return this;
        }

        public TweetTimelineListAdapter build() {
            return new TweetTimelineListAdapter(timeline, styleResId, actionCallback);
        }
    }
}
