/*
 * Forwards each emitted String to the static NavListActivity.onEventDownloaded through one shared
 * RxJava Action1.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import rx.functions.Action1;

/**
 * Stateless, so one shared instance serves every subscriber. Each emitted value must be a String,
 * or the cast throws.
 */
final class EventDownloadedAction implements Action1 {
    private static final EventDownloadedAction INSTANCE = new EventDownloadedAction();

    private EventDownloadedAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Runs on whatever thread the stream delivers on; no scheduler switch happens here.
        NavListActivity.onEventDownloaded((String) o);
    }
}
