package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import rx.functions.Action1;

/**
 * Stateless, so one shared instance serves every subscriber. Each emitted value must be a String,
 * or the cast throws.
 */
final class LogStringAction implements Action1 {
    private static final LogStringAction INSTANCE = new LogStringAction();

    private LogStringAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        NavListActivity.onEventDownloaded((String) o);
    }
}
