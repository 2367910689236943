/*
 * Holds an event id, service and preference store and builds a new BuzzListPresenter from them on
 * each call, so every presenter it makes shares these three collaborators. create() returns it as
 * a Presenter, and createPresenter() returns the concrete type.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.Presenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.PreferenceStore;

public class BuzzListPresenterFactory implements PresenterFactory {
    final String eventId;
    final A2ZExpoService service;
    final PreferenceStore preferences;

    public BuzzListPresenterFactory(String eventId, A2ZExpoService service, PreferenceStore preferences) {
        this.eventId = eventId;
        this.service = service;
        this.preferences = preferences;
    }

    @Override public Presenter create() {
        return createPresenter();
    }

    public BuzzListPresenter createPresenter() {
        return new BuzzListPresenter(eventId, service, preferences);
    }
}
