package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;
import a2z.Mobile.BaseMultiEvent.util.RxSubscriptions;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.f_2;
import rx.schedulers.Schedulers;

/**
 * Presenter for the speaker list. The speakers stream is built once in the constructor and shared
 * by every refresh and filter.
 */
public class SpeakerListPresenter implements SpeakerListContract.BuzzListContract {

    private final com.squareup.b.b_2 database;
    private f_2<List<SessionSpeaker>> speakers;
    SpeakerListContract.BuzzListView view;
    private rx.h.b_2 subscriptions;

    SpeakerListPresenter(com.squareup.b.b_2 database) {
        this.database = database;
        // This must run before attachView, which adds subscriptions to this field.
        subscriptions = RxSubscriptions.ensureActive(subscriptions);
        loadSpeakers();
    }

    /**
     * The bundle must not be null. A "search_term" entry selects the filtered list instead of the
     * full list.
     */
    @Override
    public void attachView(SpeakerListContract.BuzzListView view, Bundle bundle) {
        this.view = view;
        if(bundle.containsKey("search_term"))
            filterSpeakers(bundle.getString("search_term"));
        else
            refreshSpeakers(false);
    }

    @Override
    public void detachView() {
        this.view = null;
        subscriptions.a();
    }

    @Override
    public void destroy() {
        subscriptions.unsubscribe();
    }

    private void loadSpeakers() {
        this.speakers = database.a("SessionSpeaker",
                SessionSpeaker.FACTORY.selectAll().statement,
                new String[0])
                .b(SessionSpeaker.MAPPER)
                .c(1)
                .e(SpeakerListFlattenFunc.getInstance())
                .f(SpeakerItemFunc.getInstance())
                .l()
                .c(1)
                .i()
                .m();
    }

    /**
     * Needs an attached view, because the loading state is set before anything is subscribed.
     */
    public void refreshSpeakers(boolean isReload) {
        view.setLoading(true);
        subscriptions.a(speakers.a(rx.a.b.a_2.a())
            .b(Schedulers.io())
            .a(SpeakersLoadedAction.of(this), SpeakersErrorAction.of(this)));
    }

    /**
     * The text is handed to SpeakerFilterFunc unchanged. That function compares it against
     * lowercased fields, so callers should pass lowercase text.
     */
    @Override
    public void filterSpeakers(String filterText) {
        subscriptions.a();
        subscriptions.a(speakers.d(100L, TimeUnit.MILLISECONDS)
                .e(FilterListFlattenFunc.getInstance())
                .d(SpeakerFilterFunc.of(filterText))
                .l()
                .a(rx.a.b.a_2.a())
                .b(Schedulers.io())
                .a(SpeakersFilteredAction.of(this), FilteredErrorAction.of(this)));
    }

}
