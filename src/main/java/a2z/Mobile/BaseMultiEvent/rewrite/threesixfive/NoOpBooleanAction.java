package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import rx.b.b_2;

/**
 * Stateless singleton. Preload results are ignored.
 */
final class NoOpBooleanAction implements b_2 {

    private static final NoOpBooleanAction INSTANCE = new NoOpBooleanAction();

    private NoOpBooleanAction() { }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) { }
}
