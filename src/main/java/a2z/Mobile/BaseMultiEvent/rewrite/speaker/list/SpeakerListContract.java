package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.Presenter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

import java.util.List;

/**
 * Contract between the speaker list screen and SpeakerListPresenter.
 */
public interface SpeakerListContract {

    interface BuzzListView {
        void setLoading(boolean loading);

        void showSpeakers(List<SessionSpeaker> speakers);

        void showError();
    }

    interface BuzzListContract extends Presenter<BuzzListView> {
        /**
         * Shows the speakers whose names, company or title contain the lowercase text.
         */
        void filterSpeakers(String filterText);
    }
}
