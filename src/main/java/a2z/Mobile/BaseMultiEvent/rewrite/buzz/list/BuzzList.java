/*
 * Contract that pairs the buzz list view with its presenter; the presenter loads buzz and drives
 * the view's loading, list, empty and error states.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.Presenter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;

import java.util.List;

/**
 * Contract between the buzz list screen and BuzzListPresenter.
 */
public interface BuzzList {

    interface BuzzListView {
        void setLoading(boolean loading);

        void showBuzzList(List<Buzz> buzzList);

        void showEmptyView();

        /**
         * Shows the label with that id for a Snackbar duration.
         */
        void showError(int labelId, int duration);
    }

    interface BuzzListContract extends Presenter<BuzzListView> {
        /**
         * BuzzListActivity passes true when the user pulls to refresh.
         */
        void loadBuzz(boolean isRefresh);

        void clearBuzzObservable();
    }
}
