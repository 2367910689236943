package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

/**
 * Stateless singleton. Completion needs no handling.
 */
final class NoOpAction implements rx.b.a_2 {

    private static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() { }

    public static rx.b.a_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a() { }
}
