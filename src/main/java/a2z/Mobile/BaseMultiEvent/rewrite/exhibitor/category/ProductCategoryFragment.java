/*
 * Screen that lists an event's exhibitor categories, searches them from a toolbar search box and
 * opens the exhibitor list for a tapped category. The event id arrives as the "chirpeevent"
 * argument; it selects the database that the presenter queries and is passed on when a category is
 * opened. Typed text flows through SearchQueryAction to presenter.search, and results come back
 * through showCategories, which fills the adapter. The search term and scroll position survive
 * recreation through the saved-instance bundle.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.SearchAnalytics;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.base.ui.A2ZBaseFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.DatabaseProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivity;
import a2z.Mobile.BaseMultiEvent.util.RxSubscriptions;
import a2z.Mobile.BaseMultiEvent.widget.DividerItemDecoration;
import a2z.Mobile.Event3319.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.support.v7.widget.RxSearchView;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ProductCategoryFragment
    extends A2ZBaseFragment<ProductCategoryPresenter, ProductCategoryContract.View>
    implements ProductCategoryAdapter.ItemClickListener, ProductCategoryContract.View {

  @BindView(R.id.generic_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.generic_list) RecyclerView recyclerView;
  @BindDimen(R.dimen.keyline_1) float keyline1;

  private Unbinder unbinder;

  ProductCategoryAdapter adapter;
  /**
   * Set through setPresenter and read by SearchQueryAction, which calls search on it.
   */
  ProductCategoryContract.Presenter presenter;

  /**
   * Scroll state captured on pause or read from the bundle, held until the next list is shown.
   */
  private Parcelable layoutManagerState;
  /**
   * Raw query text as typed; it is saved in the bundle and put back into the search view when the
   * menu is rebuilt.
   */
  String searchTerm;
  private SearchView searchView;

  private CompositeSubscription subscriptions;

  /**
   * The event id is stored under the key that createPresenterFactory and onItemClick read back.
   */
  public static ProductCategoryFragment newInstance(String chirpeEvent){
    ProductCategoryFragment f = new ProductCategoryFragment();
    Bundle args = new Bundle();
    args.putString("chirpeevent", chirpeEvent);
    f.setArguments(args);
    return f;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_list, container, false);

    // onDestroyView unsubscribes this composite, and an unsubscribed CompositeSubscription
    // unsubscribes anything added to it, so it must be usable again before the menu adds the
    // search subscription.
    subscriptions = RxSubscriptions.renewIfUnsubscribed(subscriptions);
    unbinder = ButterKnife.bind(this, view);
    setupList(view);
    setHasOptionsMenu(true);

    // The restored term lets onCreateOptionsMenu re-expand the search view with it.
    if (savedInstanceState != null && savedInstanceState.containsKey("search_term")) {
      searchTerm = savedInstanceState.getString("search_term");
    }

    if (savedInstanceState != null && savedInstanceState.containsKey("layout_manager_state")) {
      layoutManagerState = savedInstanceState.getParcelable("layout_manager_state");
    }
    return view;
  }

  private void setupList(View view) {
    // Pull-to-refresh stays off; the layout only shows the spinner that setLoading drives.
    swipeRefreshLayout.setEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
    adapter = new ProductCategoryAdapter(this);
    recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL, keyline1));
    recyclerView.setAdapter(adapter);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    inflater.inflate(R.menu.fragment_search_menu, menu);
    MenuItem menuItem = menu.findItem(R.id.action_search);
    searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
    searchView.setQueryHint(LocalizedStrings.getInstance(getContext()).getString(6243));

    // A restored term is written back without submitting it, and clearFocus keeps the keyboard
    // closed.
    if (!TextUtils.isEmpty(searchTerm)) {
      menuItem.expandActionView();
      searchView.setQuery(searchTerm, false);
      searchView.setIconified(false);
      searchView.clearFocus();
    }

    // skip(1) drops the current text that queryTextChanges emits on subscribe, so a restored term
    // doesn't search twice. debounce waits for 400 ms without typing, so typing "shoe" quickly
    // gives one search, not four. observeOn is needed because debounce emits on a background
    // scheduler.
    subscriptions.add(RxSearchView.queryTextChanges(searchView)
        .skip(1)
        .debounce(400L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(SearchQueryAction.create(this), ErrorPrintAction.instance()));
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls the bound views, which setLoading and onSaveInstanceState check for.
    unbinder.unbind();
    RxSubscriptions.unsubscribe(subscriptions);
    A2zApplication.from(getActivity()).watch(this);
  }

  @Override public void setLoading(boolean loading) {
    // A result can arrive after the view is gone; both checks keep it from touching the unbound
    // layout.
    if (getView() != null && swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(loading);
    }
  }

  @Override public void showCategories(List<ExhibitorCategory> categories, String keyword) {
    adapter.setCategories(categories);
    // The saved state is applied to the first result after it was saved, then dropped, so later
    // searches don't jump back to it.
    if (layoutManagerState != null) {
      recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
      layoutManagerState = null;
    }
    // Only keyword results are logged as searches; the full list arrives with a null keyword.
    if (!TextUtils.isEmpty(keyword)) {
      AnalyticsTracker.getInstance(getContext()).track(AnalyticsEvent.builder().type("Load").category("ProductCategorySearch").label(AnalyticsEvent.formatLabel("ProductCategorySearch", "Keyword", keyword)).build());
      SearchAnalytics.getInstance().logSearch(keyword, "PRODUCTCATEGORYSEARCH", "ExhibitorList", 0, 0, 0, "ExhibitorList");
    }
  }

  @Override protected void trackScreenView() {
    AnalyticsTracker.getInstance(getContext()).track(AnalyticsEvent.builder().type("Load").category("ProductCategoryList").label("ProductCategoryList").build());
  }

  @Override public void showError() {

  }

  @Override public void onItemClick(int position) {
    ExhibitorCategory category = adapter.getItem(position);
    Intent intent = new Intent(getActivity(), ExhibitorListActivity.class);
    // The category and its event travel to the exhibitor list as intent extras.
    intent.putExtra("exhibitor_category", category);
    intent.putExtra("chirpeevent", getArguments().getString("chirpeevent"));
    intent.putExtra("animate_exit", true);
    getActivity().startActivity(intent);
    getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
  }

  @Override public void onPause() {
    super.onPause();
    // Captured while the list still exists, because onSaveInstanceState may run after the views
    // are unbound.
    layoutManagerState = recyclerView.getLayoutManager().onSaveInstanceState();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // A null term is still written, so onCreateView reads back null.
    outState.putString("search_term", searchTerm);
    // Prefers the state captured on pause and falls back to the live layout manager when none is
    // held.
    if (layoutManagerState != null) {
      outState.putParcelable("layout_manager_state", layoutManagerState);
    } else if (recyclerView != null && recyclerView.getLayoutManager() != null) {
      outState.putParcelable("layout_manager_state", recyclerView.getLayoutManager().onSaveInstanceState());
    }
  }

  @Override
  protected PresenterFactory<ProductCategoryPresenter> createPresenterFactory() {
    // Returns null when arguments are missing or getDatabase throws IOException.
    if(getArguments() != null) {
      String chirpeEvent = getArguments().getString("chirpeevent");
      try {
        return new PresenterProvider(DatabaseProvider.getInstance(getActivity()).getDatabase(chirpeEvent));
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  @Override
  protected void setPresenter(ProductCategoryPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Bundle getSavedState() {
    return new Bundle();
  }
}
