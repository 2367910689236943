/*
 * Error callback for the speaker filter subscription: it prints the throwable's stack trace and
 * then asks the presenter's current view to show its error state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import rx.functions.Action1;

@AllArgsConstructor(access = AccessLevel.PRIVATE)
final class FilteredErrorAction implements Action1 {

    private final SpeakerListPresenter presenter;

    public static Action1 of(SpeakerListPresenter presenter) {
        return new FilteredErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
        presenter.view.showError();
    }
}
