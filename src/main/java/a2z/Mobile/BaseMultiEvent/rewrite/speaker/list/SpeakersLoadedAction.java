/*
 * Success callback for the full speaker load. It receives the cached list of SessionSpeaker items
 * from refreshSpeakers, turns the view's loading state off and shows every speaker in that list.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import rx.functions.Action1;

@AllArgsConstructor(access = AccessLevel.PRIVATE)
final class SpeakersLoadedAction implements Action1 {

    private final SpeakerListPresenter presenter;

    public static Action1 of(SpeakerListPresenter presenter) {
        return new SpeakersLoadedAction(presenter);
    }

    @Override
    public void call(Object o) {
        List<SessionSpeaker> speakers = (List<SessionSpeaker>) o;

        presenter.view.setLoading(false);
        presenter.view.showSpeakers(speakers);
    }
}
