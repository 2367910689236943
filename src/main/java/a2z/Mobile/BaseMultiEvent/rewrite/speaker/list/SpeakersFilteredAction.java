/*
 * Success callback for the filtered speaker stream. It takes the gathered list of matching
 * SessionSpeaker items, turns the view's loading state off and hands the list to the view, which
 * may be empty if nothing matched.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import rx.functions.Action1;

@AllArgsConstructor(access = AccessLevel.PRIVATE)
final class SpeakersFilteredAction implements Action1 {

    private final SpeakerListPresenter presenter;

    public static Action1 of(SpeakerListPresenter presenter) {
        return new SpeakersFilteredAction(presenter);
    }

    @Override
    public void call(Object o) {
        List<SessionSpeaker> speakers = (List<SessionSpeaker>) o;

        presenter.view.setLoading(false);
        presenter.view.showSpeakers(speakers);
    }
}
