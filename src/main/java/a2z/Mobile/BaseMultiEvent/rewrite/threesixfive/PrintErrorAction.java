/*
 * Shared error callback that prints the throwable's stack trace and does nothing else; anything
 * that is not a Throwable fails the cast.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import rx.functions.Action1;

final class PrintErrorAction implements Action1 {

    private static final PrintErrorAction INSTANCE = new PrintErrorAction();

    private PrintErrorAction() { }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
