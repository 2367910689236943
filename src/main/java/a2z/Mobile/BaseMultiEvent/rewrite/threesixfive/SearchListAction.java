/*
 * Rx success callback for a navigation search that shows the emitted entries in the presenter's
 * view, read when the result arrives.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;

import java.util.List;

import rx.functions.Action1;

final class SearchListAction implements Action1 {
    private final NavListPresenter presenter;

    private SearchListAction(NavListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(NavListPresenter presenter) {
        return new SearchListAction(presenter);
    }

    @Override
    public void call(Object o) {
        // The emitted value is the list that Navigation.LIST_ITEM_MAPPER builds in searchItems.
        presenter.view.showItems((List<Navigation.Entry>) o);
    }
}
