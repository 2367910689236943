/*
 * Runnable, posted to the feed activity's floating action button, that shows the button and then
 * gives it the compose icon.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.Event3319.R;

final class ShowFabRunnable implements Runnable {
    private final TwitterFeedActivity activity;

    private ShowFabRunnable(TwitterFeedActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(TwitterFeedActivity activity) {
        return new ShowFabRunnable(activity);
    }

    @Override
    public void run() {
        activity.getFab().show();
        activity.getFab().setImageResource(R.drawable.ic_create_white);
    }
}
