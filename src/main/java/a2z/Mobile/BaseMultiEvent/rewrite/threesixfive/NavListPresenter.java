/*
 * Loads navigation entries through SQLBrite and sends one result to the attached view: the full
 * list, or search results when the attach arguments hold a term. Queries run on the io scheduler
 * and deliver on the main thread. Every subscription goes into one composite, which detachView
 * clears and destroy ends for good.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.util.RxSubscriptions;

import android.os.Bundle;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class NavListPresenter implements NavListContract.Presenter {
    private final BriteDatabase database;
    NavListContract.View view;
    private CompositeSubscription subscriptions;

    NavListPresenter(BriteDatabase database) {
        this.database = database;
        subscriptions = RxSubscriptions.renewIfUnsubscribed(subscriptions);
    }

    @Override
    public void attachView(NavListContract.View view, Bundle args) {
        this.view = view;
        // args must not be null; a "search_term" key selects search, and otherwise the full list
        // loads.
        if (args.containsKey("search_term")) {
            String searchTerm = args.getString("search_term");
            searchItems(searchTerm);
        } else {
            loadItems(false);
        }
    }

    @Override
    public void detachView() {
        view = null;
        // clear cancels pending queries but leaves the composite usable for the next attach.
        subscriptions.clear();
    }

    @Override
    public void destroy() {
        // After unsubscribe, any subscription added to this composite is cancelled at once, so
        // this presenter cannot load again.
        subscriptions.unsubscribe();
    }

    public void loadItems(boolean hide) {
        ArrayList<String> types = new ArrayList<>();
        types.add("Navigation");
        types.add("Event");

        // Listing both tables would make SQLBrite re-run the query when they change, but take(1)
        // keeps only the first result, so the view gets one snapshot.
        subscriptions.add(database.createQuery(types, Navigation.FACTORY.selectAll().statement)
                .mapToList(Navigation.LIST_ITEM_MAPPER).take(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(InitialListAction.create(this), LoadErrorLogger.getInstance()));
    }

    public void searchItems(String term) {
        List<String> types = new ArrayList<>();
        types.add("Navigation");
        types.add("Event");

        SqlDelightStatement statement = Navigation.FACTORY.search(term, term, term, term, term, term, term, term);
        // Cancels any earlier query first, so its late result cannot replace these search results.
        subscriptions.clear();
        subscriptions.add(database.createQuery(types, statement.statement, statement.args)
                .mapToList(Navigation.LIST_ITEM_MAPPER).take(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchListAction.create(this),
                        SearchErrorLogger.getInstance()));
    }
}
