/*
 * Defines the calls between the speaker list screen and its presenter: the presenter drives
 * loading state, results and errors through View, and the screen asks the presenter to filter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

import java.util.List;

/**
 * Contract between the speaker list screen and SpeakerListPresenter.
 */
public interface SpeakerListContract {

    interface View {
        void setLoading(boolean loading);

        /**
         * Receives the whole list to show, which replaces the rows shown before.
         */
        void showSpeakers(List<SessionSpeaker> speakers);

        void showError();
    }

    interface Presenter extends a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.Presenter<View> {
        /**
         * Shows the speakers whose names, company or title contain the lowercase text.
         */
        void filterSpeakers(String filterText);
    }
}
