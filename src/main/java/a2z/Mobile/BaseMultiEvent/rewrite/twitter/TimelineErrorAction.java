/*
 * An RxJava error callback that prints the failure's stack trace.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import rx.functions.Action1;

/**
 * Stateless singleton. A timeline that cannot be built is only printed.
 */
final class TimelineErrorAction implements Action1 {
    private static final TimelineErrorAction INSTANCE = new TimelineErrorAction();

    private TimelineErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    /**
     * Expects a Throwable; any other value makes the cast throw.
     */
    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
