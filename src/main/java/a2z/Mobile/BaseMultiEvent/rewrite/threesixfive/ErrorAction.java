package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;

import rx.functions.Action1;

/**
 * Reports a failure for the one item it was created with. The emitted value must be a Throwable.
 */
final class ErrorAction implements Action1 {
    private final NavListActivity activity;
    private final Navigation.ListItem item;

    private ErrorAction(NavListActivity activity, Navigation.ListItem item) {
        this.activity = activity;
        this.item = item;
    }

    public static Action1 create(NavListActivity activity, Navigation.ListItem item) {
        return new ErrorAction(activity, item);
    }

    @Override
    public void call(Object o) {
        activity.onItemError(item, (Throwable) o);
    }
}
