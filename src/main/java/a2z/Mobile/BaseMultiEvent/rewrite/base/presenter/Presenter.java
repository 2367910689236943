/*
 * Lifecycle contract between a screen and its presenter: attachView on each start, detachView on
 * each stop, and destroy once at the end.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.presenter;

import android.os.Bundle;

/**
 * A presenter is attached to its view while the screen is started and destroyed with the screen.
 */
public interface Presenter<V> {
    void attachView(V view, Bundle savedInstanceState);

    void detachView();

    /**
     * Presenters that hold nothing beyond their view subscriptions need no extra cleanup.
     */
    default void destroy() {
    }
}
