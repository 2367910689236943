/*
 * Shared onNext callback that ignores every emitted value, used where only errors and completion
 * matter to the subscriber.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import rx.functions.Action1;

final class NoOpBooleanAction implements Action1 {

    private static final NoOpBooleanAction INSTANCE = new NoOpBooleanAction();

    private NoOpBooleanAction() { }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) { }
}
