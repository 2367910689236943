/*
 * Error handler for the presenter's full category load: it prints the stack trace, then asks the
 * view to show its error state if a view is still attached.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import rx.functions.Action1;

final class LoadErrorAction implements Action1 {

  private final ProductCategoryPresenter presenter;

  private LoadErrorAction(ProductCategoryPresenter presenter) {
    super();
    this.presenter = presenter;
  }

  static Action1 create(ProductCategoryPresenter presenter) {
    return new LoadErrorAction(presenter);
  }

  @Override public void call(Object throwable) {
    ((Throwable) throwable).printStackTrace();
    if (presenter.view != null) {
      presenter.view.showError();
    }
  }
}
