/*
 * Receives the full, unfiltered category list from ProductCategoryPresenter.loadCategories and
 * hands it to the presenter's current view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

import java.util.List;

import rx.functions.Action1;

final class CategoriesLoadedAction implements Action1 {

  private final ProductCategoryPresenter presenter;

  private CategoriesLoadedAction(ProductCategoryPresenter presenter) {
    super();
    this.presenter = presenter;
  }

  static Action1 create(ProductCategoryPresenter presenter) {
    return new CategoriesLoadedAction(presenter);
  }

  @Override public void call(Object object) {
    // The query can finish after the view detached; the null keyword marks this as no search, so
    // the view logs no search analytics.
    if (presenter.view != null) {
      presenter.view.setLoading(false);
      presenter.view.showCategories((List<ExhibitorCategory>) object, null);
    }
  }
}
