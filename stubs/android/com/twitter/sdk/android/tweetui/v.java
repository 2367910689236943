/*
 * Stand-in for Twitter Kit (not served; a sign-in service): a search timeline, built with v.a_2:
 * a(query), a(max items per request), a() to build.
 */
package com.twitter.sdk.android.tweetui;

public class v {
    public final String query;
    public final Integer maxItemsPerRequest;

    v(String query, Integer maxItemsPerRequest) {
        this.query = query;
        this.maxItemsPerRequest = maxItemsPerRequest;
    }

    public static class a_2 {
        private String query;
        private Integer maxItemsPerRequest;

        public a_2 a(String query) {
            this.query = query;
            return this;
        }

        public a_2 a(Integer maxItemsPerRequest) {
            this.maxItemsPerRequest = maxItemsPerRequest;
            return this;
        }

        public v a() {
            return new v(query, maxItemsPerRequest);
        }
    }
}
