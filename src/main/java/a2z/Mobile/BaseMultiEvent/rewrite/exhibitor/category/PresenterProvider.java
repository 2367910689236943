/*
 * Factory that the fragment returns from createPresenterFactory; it holds one event's
 * BriteDatabase and builds a new ProductCategoryPresenter on that database for each create call.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.PresenterFactory;

import com.squareup.sqlbrite.BriteDatabase;

public class PresenterProvider implements PresenterFactory {

  private final BriteDatabase database;

  @Override
  public BasePresenter create() {
    return createPresenter();
  }

  public PresenterProvider(BriteDatabase database) {
    this.database = database;
  }

  public ProductCategoryPresenter createPresenter() {
    return new ProductCategoryPresenter(database);
  }
}
