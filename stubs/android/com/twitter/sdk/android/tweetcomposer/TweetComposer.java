/*
 * Stand-in for Twitter Kit (not served; a sign-in service): composing in the Twitter app: show()
 * hands the text to it.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;

public class TweetComposer {
    public static class Builder {
        private final Context context;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public void show() {
            // Without the Twitter app installed this throws, whereas Twitter Kit opens a web
            // composer instead.
            context.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .setPackage("com.twitter.android").putExtra(Intent.EXTRA_TEXT, text));
        }
    }
}
