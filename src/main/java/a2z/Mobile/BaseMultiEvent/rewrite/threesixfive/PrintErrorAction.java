package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import rx.b.b_2;

/**
 * Stateless singleton. Preload errors are only printed, never rethrown.
 */
final class PrintErrorAction implements b_2 {

    private static final PrintErrorAction INSTANCE = new PrintErrorAction();

    private PrintErrorAction() { }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Throwable ex = (Throwable) o;
        ex.printStackTrace();
    }
}
