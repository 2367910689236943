/*
 * Presenter for the speaker list. It builds one cached stream of all SessionSpeaker rows from a
 * BriteDatabase and sends it to the attached view, either whole or filtered by a search term. The
 * constructor prepares the stream. attachView must run before refresh or filter, because both use
 * the view, and the result and error actions read the package-visible view field. detachView
 * clears running subscriptions but keeps the container, while destroy unsubscribes it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;
import a2z.Mobile.BaseMultiEvent.util.RxSubscriptions;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SpeakerListPresenter implements SpeakerListContract.Presenter {

    private final com.squareup.sqlbrite.BriteDatabase database;
    private Observable<List<SessionSpeaker>> speakers;
    SpeakerListContract.View view;
    private rx.subscriptions.CompositeSubscription subscriptions;

    SpeakerListPresenter(com.squareup.sqlbrite.BriteDatabase database) {
        this.database = database;
        subscriptions = RxSubscriptions.renewIfUnsubscribed(subscriptions);
        loadSpeakers();
    }

    @Override
    public void attachView(SpeakerListContract.View view, Bundle bundle) {
        this.view = view;
        // Expects a non-null bundle. A saved "search_term" re-applies the filter; otherwise the
        // full list is shown.
        if(bundle.containsKey("search_term"))
            filterSpeakers(bundle.getString("search_term"));
        else
            refreshSpeakers(false);
    }

    @Override
    public void detachView() {
        this.view = null;
        // clear keeps the container usable for the next attachView, unlike unsubscribe in destroy.
        subscriptions.clear();
    }

    @Override
    public void destroy() {
        subscriptions.unsubscribe();
    }

    private void loadSpeakers() {
        // take(1) after mapToList makes the live query complete, which the later toList needs
        // before it can emit. replay().autoConnect() runs the query when the first subscriber
        // arrives and hands the same list to every later refresh or filter.
        this.speakers = database.createQuery("SessionSpeaker",
                SessionSpeaker.FACTORY.selectAll().statement,
                new String[0])
                .mapToList(SessionSpeaker.MAPPER)
                .take(1)
                .flatMap(SpeakerListFlattenFunc.getInstance())
                .map(SpeakerItemFunc.getInstance())
                .toList()
                .take(1)
                .replay()
                .autoConnect();
    }

    public void refreshSpeakers(boolean isReload) {
        // Loading stays on until SpeakersLoadedAction or SpeakersErrorAction reports back on the
        // main thread.
        view.setLoading(true);
        subscriptions.add(speakers.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(SpeakersLoadedAction.of(this), SpeakersErrorAction.of(this)));
    }

    @Override
    public void filterSpeakers(String filterText) {
        // Drops any earlier refresh or filter subscription, so only the newest query's result
        // reaches the view.
        subscriptions.clear();
        // The cached list is held for 100 ms, split into single speakers, filtered with the query
        // and gathered again into one list.
        subscriptions.add(speakers.debounce(100L, TimeUnit.MILLISECONDS)
                .flatMap(FilterListFlattenFunc.getInstance())
                .filter(SpeakerFilterFunc.of(filterText))
                .toList()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(SpeakersFilteredAction.of(this), FilteredErrorAction.of(this)));
    }

}
