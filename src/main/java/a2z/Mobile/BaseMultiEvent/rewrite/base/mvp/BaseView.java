package a2z.Mobile.BaseMultiEvent.rewrite.base.mvp;

/**
 * Marker interface for the views of BasePresenter presenters; it declares nothing.
 */
public interface BaseView {
}
