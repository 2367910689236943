/*
 * Error handler for the presenter's keyword search: it prints the stack trace, then shows the
 * view's error state if a view is still attached.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import rx.functions.Action1;

final class SearchErrorAction implements Action1 {

  private final ProductCategoryPresenter presenter;

  private SearchErrorAction(ProductCategoryPresenter presenter) {
    super();
    this.presenter = presenter;
  }

  static Action1 create(ProductCategoryPresenter presenter) {
    return new SearchErrorAction(presenter);
  }

  @Override public void call(Object throwable) {
    ((Throwable) throwable).printStackTrace();
    if (presenter.view != null) {
      presenter.view.showError();
    }
  }
}
