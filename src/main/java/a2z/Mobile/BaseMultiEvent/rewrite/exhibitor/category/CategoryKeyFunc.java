/*
 * Stateless singleton used in the presenter's category stream to replace each flattened row with
 * what its key() returns, before the rows are gathered back into a list.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

final class CategoryKeyFunc implements rx.functions.Func1 {

  private CategoryKeyFunc() {
  }

  private static final CategoryKeyFunc INSTANCE = new CategoryKeyFunc();

  static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object object) {
    return ((ExhibitorCategory.Model) object).key();
  }
}
