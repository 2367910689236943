package a2z.Mobile.BaseMultiEvent.rewrite.base.mvp;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.Presenter;

/**
 * Presenter type whose view must be a BaseView.
 */
public interface BasePresenter<V extends BaseView> extends Presenter<V> {
}
