/*
 * Stand-in for Twitter Kit (not served; a sign-in service): a search timeline, made by its Builder.
 */
package com.twitter.sdk.android.tweetui;

public class SearchTimeline {
    public final String query;
    public final Integer maxItemsPerRequest;

    SearchTimeline(String query, Integer maxItemsPerRequest) {
        this.query = query;
        this.maxItemsPerRequest = maxItemsPerRequest;
    }

    public static class Builder {
        private String query;
        private Integer maxItemsPerRequest;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public Builder maxItemsPerRequest(Integer maxItemsPerRequest) {
            this.maxItemsPerRequest = maxItemsPerRequest;
            return this;
        }

        /**
         * A null query passes here, whereas Twitter Kit's build() throws an IllegalStateException.
         */
        public SearchTimeline build() {
            return new SearchTimeline(query, maxItemsPerRequest);
        }
    }
}
