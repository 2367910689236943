package a2z.Mobile.BaseMultiEvent.rewrite.base.mvp;

/**
 * Factory narrowed to BasePresenter presenters; it adds no methods.
 */
public interface PresenterFactory<P extends BasePresenter>
        extends a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory<P> {
}
