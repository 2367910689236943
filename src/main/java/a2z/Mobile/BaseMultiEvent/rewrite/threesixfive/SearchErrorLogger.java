/*
 * Shared stateless Rx error callback for navigation searches, which prints the stack trace of each
 * Throwable it receives.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import rx.functions.Action1;

final class SearchErrorLogger implements Action1 {
    private static final SearchErrorLogger INSTANCE = new SearchErrorLogger();

    private SearchErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
