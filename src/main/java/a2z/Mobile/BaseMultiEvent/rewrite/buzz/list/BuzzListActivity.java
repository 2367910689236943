/*
 * Buzz screen built on PresenterActivity. The presenter factory gets the event id, the shared API
 * client and a preference store, and the presenter reports back through the BuzzListView methods.
 * Each post is shown by its text only.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.ui.adapter.TextListAdapter;
import a2z.Mobile.Event3319.R;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The event's buzz from the server, one post a row. Pulling the list down loads it afresh.
 */
public class BuzzListActivity extends PresenterActivity<BuzzListPresenter, BuzzList.BuzzListView> implements BuzzList.BuzzListView {

    /**
     * Set through setPresenter during super.onCreate, so it is non-null before the refresh
     * listener below can fire.
     */
    BuzzListPresenter presenter;
    SwipeRefreshLayout swipeRefreshLayout;
    View emptyView;
    final TextListAdapter adapter = new TextListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter supplies the swipe layout that holds its rows; the refreshing state, errors
        // and the refresh listener all go through this layout.
        swipeRefreshLayout = adapter.showIn(this);
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadBuzz(true);
            }
        });
        emptyView = findViewById(R.id.generic_empty);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected PresenterFactory<BuzzListPresenter> createPresenter() {
        // The event id comes from the "chirpeevent" extra, or else from the current event.
        return new BuzzListPresenterFactory(getEventId(), A2zApplication.getInstance().getApiService(), new PreferenceStore(this));
    }

    @Override
    protected void setPresenter(BuzzListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Bundle createState() {
        // No state is kept; each start attaches with an empty bundle.
        return new Bundle();
    }

    @Override
    public void setLoading(boolean loading) {
        swipeRefreshLayout.setRefreshing(loading);
    }

    @Override
    public void showBuzzList(List<Buzz> buzzList) {
        List<String> rows = new ArrayList<>();
        for (Buzz buzz : buzzList) {
            rows.add(buzz.text);
        }
        // Any list, even an empty one, hides the empty view; only showEmptyView shows it.
        emptyView.setVisibility(View.GONE);
        adapter.setItems(rows);
    }

    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(int labelId, int duration) {
        // duration is a Snackbar length such as Snackbar.LENGTH_LONG, and the label is localized
        // through getLabel.
        Snackbar.make(swipeRefreshLayout, getLabel(labelId), duration).show();
    }
}
