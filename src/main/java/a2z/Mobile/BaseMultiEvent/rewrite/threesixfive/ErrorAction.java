/*
 * Rx error callback that hands a failed download's Throwable, together with the captured activity
 * and navigation entry, to NavListActivity.onDownloadError.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private final NavListActivity activity;
    private final Navigation.Entry item;

    private ErrorAction(NavListActivity activity, Navigation.Entry item) {
        this.activity = activity;
        this.item = item;
    }

    public static Action1 create(NavListActivity activity, Navigation.Entry item) {
        return new ErrorAction(activity, item);
    }

    @Override
    public void call(Object o) {
        // The cast holds because Rx passes only Throwables to an error action.
        NavListActivity.onDownloadError(activity, item, (Throwable) o);
    }
}
