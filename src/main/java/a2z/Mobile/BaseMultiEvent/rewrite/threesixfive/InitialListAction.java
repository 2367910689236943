/*
 * Rx success callback for the initial navigation load that shows the emitted list of entries in
 * the presenter's current view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;

import java.util.List;

import rx.functions.Action1;

final class InitialListAction implements Action1 {
    private final NavListPresenter presenter;

    private InitialListAction(NavListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(NavListPresenter presenter) {
        return new InitialListAction(presenter);
    }

    @Override
    public void call(Object o) {
        // Reads presenter.view when the result arrives, so the list goes to whichever view is
        // attached at that moment.
        presenter.view.showItems((List<Navigation.Entry>) o);
    }
}
