/*
 * Fragment counterpart of PresenterActivity. The presenter is made once in onCreate, attached on
 * each start, detached on each stop and destroyed in onDestroy, and a screen view is tracked after
 * each attach.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.ui;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.Presenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment that owns one presenter. The fragment is retained, so its presenter and fields outlive
 * a recreation of the activity; the presenter is destroyed only with the fragment.
 */
public abstract class A2ZBaseFragment<P extends Presenter<V>, V> extends Fragment {
    private P presenter;

    protected abstract PresenterFactory<P> createPresenterFactory();

    protected abstract void setPresenter(P presenter);

    public abstract Bundle getSavedState();

    protected abstract void trackScreenView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the presenter is made. A retained fragment skips onCreate and onDestroy
        // when the activity is recreated, so the same presenter is kept.
        setRetainInstance(true);
        presenter = createPresenterFactory().createPresenter();
        setPresenter(presenter);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onStart() {
        super.onStart();
        // The cast requires the subclass to implement V.
        presenter.attachView((V) this, getSavedState());
        trackScreenView();
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
