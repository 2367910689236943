/*
 * Shows the event's speakers as plain text rows built from each SessionSpeaker. The activity gives
 * PresenterActivity a factory that builds a SpeakerListPresenter on the event's database. The
 * presenter then calls back through the View methods to toggle the spinner, show speakers or
 * report an error. createState passes the intent's extras on as the starting state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.DatabaseProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.ui.adapter.TextListAdapter;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The event's speakers, one row each: name, then title and company where known. A "search_term"
 * extra shows only the matching speakers.
 */
public class SpeakerListActivity extends PresenterActivity<SpeakerListPresenter, SpeakerListContract.View>
        implements SpeakerListContract.View {

    /**
     * Set in onCreate from showIn, so setLoading and showError must not run before onCreate.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    final TextListAdapter adapter = new TextListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeRefreshLayout = adapter.showIn(this);
    }

    @Override
    protected PresenterFactory<SpeakerListPresenter> createPresenter() {
        try {
            // The database is opened now, and the factory only captures it; an empty event id
            // throws IOException here.
            final BriteDatabase database = DatabaseProvider.getInstance(this).getDatabase(getEventId());
            return new PresenterFactory<SpeakerListPresenter>() {
                @Override
                public SpeakerListPresenter createPresenter() {
                    return new SpeakerListPresenter(database);
                }
            };
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void setPresenter(SpeakerListPresenter presenter) {
    }

    @Override
    public Bundle createState() {
        Bundle extras = getIntent().getExtras();
        // Never null: an intent without extras gives an empty Bundle.
        return extras != null ? extras : new Bundle();
    }

    @Override
    public void setLoading(boolean loading) {
        swipeRefreshLayout.setRefreshing(loading);
    }

    @Override
    public void showSpeakers(List<SessionSpeaker> speakers) {
        List<String> rows = new ArrayList<>();
        for (SessionSpeaker speaker : speakers) {
            // A speaker with title "Chair" and no company gives "<first> <last>, Chair"; a null or
            // empty title or company is left out along with its comma.
            List<String> parts = new ArrayList<>();
            parts.add(speaker.firstName() + " " + speaker.lastName());
            for (String part : new String[]{speaker.title(), speaker.company()}) {
                if (!TextUtils.isEmpty(part)) {
                    parts.add(part);
                }
            }
            rows.add(TextUtils.join(", ", parts));
        }
        adapter.setItems(rows);
    }

    @Override
    public void showError() {
        // The spinner is stopped first so the error never shows while loading still appears
        // active.
        setLoading(false);
        // The snackbar is anchored on the refresh layout, so onCreate must have run.
        Snackbar.make(swipeRefreshLayout, getLabel(6058), Snackbar.LENGTH_SHORT).show();
    }
}
