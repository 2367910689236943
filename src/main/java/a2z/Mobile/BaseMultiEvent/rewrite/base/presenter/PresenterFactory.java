/*
 * Factory through which the base screens make their presenter; an implementer supplies only
 * createPresenter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.presenter;

/**
 * Makes the presenter of a screen. create() is the untyped name for the same call.
 */
public interface PresenterFactory<P extends Presenter> {
    P createPresenter();

    default P create() {
        return createPresenter();
    }
}
