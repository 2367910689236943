/*
 * Wraps a deferred call to NavListActivity.openEvent with the activity, entry and snackbar
 * captured at creation, for places that accept only a Runnable.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;

import android.support.design.widget.Snackbar;

/**
 * Captures an item and its snackbar so that NavListActivity.openEvent can run later. It holds the
 * activity until the runnable is run or dropped.
 */
final class OpenEventRunnable implements Runnable {
    private final NavListActivity activity;
    private final Navigation.Entry item;
    private final Snackbar snackbar;

    private OpenEventRunnable(NavListActivity activity, Navigation.Entry item, Snackbar snackbar) {
        this.activity = activity;
        this.item = item;
        this.snackbar = snackbar;
    }

    public static Runnable create(NavListActivity activity, Navigation.Entry item, Snackbar snackbar) {
        return new OpenEventRunnable(activity, item, snackbar);
    }

    @Override
    public void run() {
        // Passes on the three values exactly as captured; nothing is looked up again at run time.
        NavListActivity.openEvent(activity, item, snackbar);
    }
}
