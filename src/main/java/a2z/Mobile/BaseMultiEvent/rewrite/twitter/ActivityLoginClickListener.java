/*
 * Click handler, used as the snackbar action when no Twitter session exists, that opens
 * TwitterLoginActivity from the feed activity with a fade transition.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import android.content.Intent;
import android.view.View;

final class ActivityLoginClickListener implements View.OnClickListener {
    private final TwitterFeedActivity activity;

    private ActivityLoginClickListener(TwitterFeedActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(TwitterFeedActivity activity) {
        return new ActivityLoginClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity, TwitterLoginActivity.class);
        activity.startActivity(intent);
        // Must follow startActivity so that it replaces the default transition for this launch.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
