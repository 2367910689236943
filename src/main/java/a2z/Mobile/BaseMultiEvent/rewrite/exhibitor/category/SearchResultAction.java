/*
 * Delivers one search's result list to the presenter's attached view, along with the keyword this
 * action was created with.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

import java.util.List;

import rx.functions.Action1;

final class SearchResultAction implements Action1 {

  private final ProductCategoryPresenter presenter;
  private final String query;

  private SearchResultAction(ProductCategoryPresenter presenter, String query) {
    super();
    this.presenter = presenter;
    this.query = query;
  }

  static Action1 create(ProductCategoryPresenter presenter, String query) {
    return new SearchResultAction(presenter, query);
  }

  @Override public void call(Object object) {
    if (presenter.view != null) {
      presenter.view.setLoading(false);
      // The captured query is passed rather than the presenter's current searchTerm, so the logged
      // keyword matches the list shown.
      presenter.view.showCategories((List<ExhibitorCategory>) object, query);
    }
  }
}
