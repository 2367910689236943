package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import android.os.Handler;

import rx.functions.Action1;

/**
 * Passes each emitted String, along with the captured handler and runnable, to
 * NavListActivity.postToHandler. Values that are not Strings fail the cast.
 */
final class HandlerStringAction implements Action1 {
    private final Handler handler;
    private final Runnable runnable;

    private HandlerStringAction(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    public static Action1 create(Handler handler, Runnable runnable) {
        return new HandlerStringAction(handler, runnable);
    }

    @Override
    public void call(Object o) {
        NavListActivity.postToHandler(handler, runnable, (String) o);
    }
}
