/*
 * Loads one event's buzz list through the service's Rx call and pushes it to the attached view.
 * The constructor builds a replayed, auto-connecting observable, so a second loadBuzz(false)
 * reuses the first response instead of sending a new request. attachView stores the view and
 * starts a load, and detachView drops the view and clears the subscriptions. Each response adds
 * its size to a running count and hands the list to BuzzCountUpdater. A stored count above the
 * server's total starts a refresh.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.ApiResponse;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;
import a2z.Mobile.BaseMultiEvent.rewrite.data.repository.BuzzCountUpdater;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.util.RxSubscriptions;

import android.os.Bundle;
import android.support.design.widget.Snackbar;

import java.net.UnknownHostException;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class BuzzListPresenter implements BuzzList.BuzzListContract {
    String eventId;
    private final A2ZExpoService service;
    private Observable<ApiResponse<List<Buzz>>> buzzObservable;
    private CompositeSubscription subscriptions;
    BuzzList.BuzzListView view;
    PreferenceStore preferences;
    private int count;

    BuzzListPresenter(String eventId, A2ZExpoService service, PreferenceStore preferences) {
        this.eventId = eventId;
        this.service = service;
        // replay().autoConnect() subscribes upstream on the first subscriber and replays every
        // emitted item to later ones.
        buzzObservable = service.getBuzzForEventRx(eventId).replay().autoConnect();
        subscriptions = RxSubscriptions.renewIfUnsubscribed(subscriptions);
        this.preferences = preferences;
    }

    @Override public void attachView(BuzzList.BuzzListView view, Bundle savedInstanceState) {
        this.view = view;
        loadBuzz(false);
    }

    @Override public void loadBuzz(boolean isRefresh) {
        if (isRefresh) {
            // A refresh replaces the cached observable, so this load fetches fresh data instead of
            // replaying the old response.
            buzzObservable = service.getBuzzForEventRx(this.eventId).replay().autoConnect();
        }
        // The count is reset before subscribing, so the completion check only sees items from this
        // load.
        resetCount();
        if (view != null) {
            view.setLoading(true);
        }
        // The captured reference lets onCompleted tell whether a refresh has replaced
        // buzzObservable since this subscription began.
        final Observable<ApiResponse<List<Buzz>>> load = buzzObservable;
        subscriptions.add(buzzObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Buzz>>>() {
                    @Override public void call(ApiResponse<List<Buzz>> response) {
                        if (view != null) {
                            view.setLoading(false);
                            view.showBuzzList(response.data.body.result);
                            addCount(response.data.body.result.size());

                            BuzzCountUpdater.updateBuzzCount(preferences, eventId, response.data.body.result);

                            // reload when the stored count exceeds the total reported by the server
                            if (preferences.getInt(eventId, "buzz_count_so_far") > Integer.parseInt(response.data.body.total)) {
                                // updateBuzzCount has just stored the list size as
                                // buzz_count_so_far, so this fires when the list is longer than
                                // the reported total. For example, 12 items with a total of "10"
                                // trigger a refresh, which resets the count and subscribes again.
                                loadBuzz(true);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable error) {
                        view.setLoading(false);
                        error.printStackTrace();
                        // An UnknownHostException only logs its trace. Any other error shows error
                        // 6101 with an indefinite Snackbar.
                        if (!(error instanceof UnknownHostException)) {
                            view.showError(6101, Snackbar.LENGTH_INDEFINITE);
                        }
                    }
                }, new Action0() {
                    @Override public void call() {
                        // Shown only when the whole load delivered zero items. A load that a
                        // refresh replaced leaves this to the refresh, which reset the count.
                        if (load == buzzObservable && getCount() == 0) {
                            view.showEmptyView();
                        }
                    }
                }));
    }

    @Override public void detachView() {
        view = null;
        // clear() unsubscribes the current loads but keeps the composite usable, so a later
        // attachView can add new subscriptions.
        subscriptions.clear();
    }

    @Override public void clearBuzzObservable() {
        // This drops the cached observable and its replayed response; loadBuzz(true) builds a new
        // one.
        this.buzzObservable = null;
    }

    final int getCount() {
        return count;
    }

    private void resetCount() {
        count = 0;
    }

    private void addCount(int value) {
        count += value;
    }
}
