/*
 * Passes the fragment's debounced search-box text to the presenter: the presenter gets the
 * lowercased, trimmed query, while the fragment keeps the raw text for saving and restoring.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import java.lang.CharSequence;

import rx.functions.Action1;

final class SearchQueryAction implements Action1 {

  private final ProductCategoryFragment fragment;

  private SearchQueryAction(ProductCategoryFragment fragment) {
    super();
    this.fragment = fragment;
  }

  static Action1 create(ProductCategoryFragment fragment) {
    return new SearchQueryAction(fragment);
  }

  @Override public void call(Object query) {
    String queryString = query.toString();
    fragment.presenter.search(queryString.toLowerCase().trim());
    fragment.searchTerm = queryString;
  }
}
