/*
 * Model-view contract for the navigation list, in which the view only has to render a list of
 * entries and the presenter keeps the base attach and detach lifecycle.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;

import java.util.List;

interface NavListContract {
    interface View extends BaseView {
        void showItems(List<Navigation.Entry> items);
    }

    /**
     * Adds nothing beyond attaching to a View.
     */
    interface Presenter extends BasePresenter<View> {
    }
}
