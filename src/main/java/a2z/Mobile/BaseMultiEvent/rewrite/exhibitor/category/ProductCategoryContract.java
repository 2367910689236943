/*
 * Defines both sides of the product category screen: the view shows a category list, a loading
 * state and an error, and the presenter adds keyword search to BasePresenter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

import java.util.List;

public interface ProductCategoryContract {

  interface View extends BaseView {

    /**
     * keyword is null for the unfiltered list and the search text otherwise.
     */
    void showCategories(List<ExhibitorCategory> categories, String keyword);

    void setLoading(boolean loading);

    void showError();
  }

  interface Presenter extends BasePresenter<View> {
    void search(String keyword);
  }
}
