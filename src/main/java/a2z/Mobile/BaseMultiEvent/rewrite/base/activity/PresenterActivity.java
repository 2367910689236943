/*
 * Base activity that binds one presenter to its lifecycle. onCreate gets the presenter from the
 * subclass's factory and hands it back through setPresenter. onStart attaches the activity as the
 * view with a fresh state bundle, onStop detaches it, and onDestroy ends the subscriptions and
 * destroys the presenter. It also offers event lookup, localized labels and status bar colouring.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.Presenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.EventDataStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.util.RxSubscriptions;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import rx.subscriptions.CompositeSubscription;

/**
 * Activity that owns one presenter: made in onCreate, attached while started, destroyed with the
 * activity. The activity itself is the presenter's view.
 */
public abstract class PresenterActivity<P extends Presenter<V>, V> extends AppCompatActivity {
    protected CompositeSubscription subscriptions;
    private P presenter;

    protected abstract PresenterFactory<P> createPresenter();

    protected abstract void setPresenter(P presenter);

    public abstract Bundle createState();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ready before the presenter is made, so setPresenter and later code can add
        // subscriptions; all of them are cancelled in onDestroy.
        subscriptions = RxSubscriptions.renewIfUnsubscribed(subscriptions);
        presenter = createPresenter().createPresenter();
        setPresenter(presenter);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onStart() {
        super.onStart();
        // The unchecked cast holds only if the subclass implements V; createState is called anew
        // on every start.
        presenter.attachView((V) this, createState());
    }

    @Override
    protected void onStop() {
        // Detached before the superclass stops, the reverse of onStart's order.
        presenter.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions end before the presenter is destroyed.
        subscriptions.unsubscribe();
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * The event named in the "chirpeevent" extra, else the current event.
     */
    public String getEventId() {
        String eventId = getIntent().getStringExtra("chirpeevent");
        return eventId != null ? eventId : EventDataStore.getInstance().getCurrentEvent();
    }

    public String getLabel(int id) {
        return LocalizedStrings.getInstance(this).getString(id);
    }

    public int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales brightness by 0.8 and keeps hue and saturation; white (value 1.0) becomes value
        // 0.8, which is grey 204,204,204.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(hsv);
    }

    public void setStatusBarColor(int color) {
        // Skipped below Lollipop, because Window.setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }
}
