/*
 * Stand-in for Twitter Kit (not served; a sign-in service): the in-app composer: an editor
 * holding the hashtags; with no service to post to, it only shows them.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.twitter.sdk.android.core.TwitterSession;

public class ComposerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText editor = new EditText(this);
        editor.setText(getIntent().getStringExtra("hashtags"));
        setContentView(editor);
    }

    public static class Builder {
        private final Context context;
        private TwitterSession session;
        private String hashtags;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder session(TwitterSession session) {
            this.session = session;
            return this;
        }

        public Builder hashtags(String hashtags) {
            this.hashtags = hashtags;
            return this;
        }

        public Intent createIntent() {
            // A null session throws a NullPointerException here, whereas Twitter Kit throws an
            // IllegalStateException. This also passes the user name, not the auth token.
            return new Intent(context, ComposerActivity.class).putExtra("user", session.getUserName()).putExtra("hashtags", hashtags);
        }
    }
}
