/*
 * Shared stateless Rx error callback for the navigation load, which prints the stack trace of each
 * Throwable it receives.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import rx.functions.Action1;

final class LoadErrorLogger implements Action1 {
    private static final LoadErrorLogger INSTANCE = new LoadErrorLogger();

    private LoadErrorLogger() {
    }

    public static Action1  getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
