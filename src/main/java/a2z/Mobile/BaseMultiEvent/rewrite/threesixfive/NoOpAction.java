/*
 * Shared completion callback that does nothing, used where a subscriber needs an onCompleted
 * action.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

final class NoOpAction implements rx.functions.Action0 {

    private static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() { }

    public static rx.functions.Action0 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() { }
}
