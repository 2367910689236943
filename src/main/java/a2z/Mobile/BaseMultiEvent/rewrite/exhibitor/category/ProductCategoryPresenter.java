/*
 * Loads exhibitor categories from the event database on an IO thread and delivers them to the
 * attached view, either as the full list or as keyword matches. Both paths build one cached stream
 * in queryCategories. loadCategories subscribes through viewSubscription, while search subscribes
 * through the composite, which each new search clears. The last search term survives detach, so a
 * reattached view gets its search again.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

import android.os.Bundle;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.QueryObservable;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class ProductCategoryPresenter implements ProductCategoryContract.Presenter {

  private final BriteDatabase database;

  /**
   * Package-visible so the result and error actions can check it; null while detached.
   */
  ProductCategoryContract.View view;
  private Subscription viewSubscription = Subscriptions.empty();
  private String searchTerm;
  private Observable<List<ExhibitorCategory>> categories;

  private CompositeSubscription subscriptions;

  public ProductCategoryPresenter(BriteDatabase database) {
    this.database = database;
    this.categories = null;
    this.subscriptions = new CompositeSubscription();
  }

  public void loadCategories(boolean force) {
    if (view != null) {
      view.setLoading(true);
    }
    queryCategories(null);
    // This subscription is outside the composite, so detachView leaves it running and only destroy
    // ends it.
    viewSubscription = categories.subscribe(CategoriesLoadedAction.create(this), LoadErrorAction.create(this));
  }

  @Override public void search(String keyword) {
    // Clearing first drops the previous search, so a slow earlier result can't replace a newer
    // one.
    subscriptions.clear();
    // Runs before searchTerm is updated, so the new keyword is compared with the previous one:
    // searching "shoe" twice reuses the cached stream and replays its result.
    queryCategories(keyword);
    searchTerm = keyword;
    subscriptions.add(categories.debounce(100L, TimeUnit.MILLISECONDS)
        .subscribe(SearchResultAction.create(this, keyword), SearchErrorAction.create(this)));
  }

  @Override public void attachView(ProductCategoryContract.View view, Bundle savedInstanceState) {
    this.view = view;
    if (TextUtils.isEmpty(searchTerm)) {
      loadCategories(false);
    } else {
      search(searchTerm);
    }
  }

  @Override public void detachView() {
    view = null;
    subscriptions.clear();
  }

  @Override public void destroy() {
    // After this, the composite unsubscribes anything added to it, so the presenter must not be
    // attached again.
    viewSubscription.unsubscribe();
    subscriptions.unsubscribe();
    categories = null;
  }

  private void queryCategories(String keyword) {

    QueryObservable query;

    if (TextUtils.isEmpty(keyword)) {
      query = database.createQuery("ExhibitorCategory",
          ExhibitorCategory.FACTORY.selectAll().statement,
          new String[0]);
    } else {
      // The same normalized value fills both statement parameters.
      String normalizedKeyword = keyword.toLowerCase().trim();
      SqlDelightStatement sqlQuery = ExhibitorCategory.FACTORY.selectByKeyword(
          normalizedKeyword, normalizedKeyword);
      query = database.createQuery("ExhibitorCategory",
          sqlQuery.statement, sqlQuery.args);
    }

    // Rebuild the query only when none exists yet or the keyword changed.
    if (categories == null || keyword != null && !keyword.equals(searchTerm)) {
      // take(1) stops after the first query result, so later database changes are not seen;
      // replay().autoConnect() runs the query on the first subscription and replays the list to
      // later subscribers.
      this.categories = query
          .mapToList(ExhibitorCategory.MAPPER)
          .take(1)
          .flatMap(ListFlattenFunc.instance())
          .map(CategoryKeyFunc.instance())
          .toList()
          .take(1)
          .replay()
          .autoConnect()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io());
    }
  }
}
