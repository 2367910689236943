/*
 * Lists tweets for the event hashtag. Once its view is bound, it builds the timeline adapter off
 * the main thread, installs it on the main thread and shows the hashtag as the action bar
 * subtitle. The subscription and the ButterKnife bindings last as long as the view and end
 * together in onDestroyView. Failures of tweet actions come back through callback, which offers
 * login when the failure is an auth error.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.ConfigStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.util.RxSubscriptions;
import a2z.Mobile.Event3319.R;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TwitterFeedFragment extends Fragment {
    @BindView(R.id.twitter_list) ListView twitterList;
    @BindView(R.id.twitter_swipe_refresh) SwipeRefreshLayout twitterSwipeRefresh;
    private Unbinder unbinder;
    /**
     * Holds the adapter load so that onDestroyView can cancel it.
     */
    Subscription subscription;

    public static TwitterFeedFragment newInstance(final String eventKey) {
        final TwitterFeedFragment fragment = new TwitterFeedFragment();
        final Bundle args = new Bundle();
        // The event key goes into the arguments so that it survives recreation of the fragment.
        args.putString("chirpeevent", eventKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_list_twitter, container, false /* attachToRoot */);
        // Binding has to happen before loadTimeline runs, because that load later writes
        // twitterList.
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadTimeline();
    }

    private void loadTimeline() {
        final String query = ConfigStore.getInstance().getValue("EventTwitterHashTag");
        updateSubtitle(query);
        // Each load starts a new thread, and nothing caches the adapter, so every creation of the
        // view builds a fresh one.
        subscription = Observable.just(query)
            .map(BuildTimelineAdapterFunc.create(this, query))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SetAdapterAction.create(this), TimelineErrorAction.getInstance());
    }

    void updateSubtitle(String subtitle) {
        // The subtitle is skipped when the fragment is detached, when its host is another activity
        // type, or when there is no action bar.
        if (getActivity() != null && getActivity() instanceof AbsDrawerActivity) {
            if (((AbsDrawerActivity) getActivity()).getSupportActionBar() != null)
                ((AbsDrawerActivity) getActivity()).getSupportActionBar().setSubtitle(subtitle);
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbind stops a pending result from reaching twitterList after that
        // field is nulled.
        RxSubscriptions.unsubscribe(subscription);
        unbinder.unbind();
    }

    /**
     * Passed to each tweet adapter as the action callback, and created with the fragment before
     * any view exists.
     */
    final Callback<Tweet> callback = new Callback<Tweet>() {
        @Override
        public void failure(TwitterException e) {
            // An auth failure leaves an indefinite snackbar with a login action, and any other
            // failure shows its message in a short toast.
            if (e instanceof TwitterAuthException) {
                Snackbar.make(twitterSwipeRefresh, LocalizedStrings.getInstance(getContext()).getString(6494), Snackbar.LENGTH_INDEFINITE)
                        .setActionTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.light_blue_500))
                        .setAction(LocalizedStrings.getInstance(getContext()).getString(6493),
                                FragmentLoginClickListener.create(TwitterFeedFragment.this)).show();
            } else
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // A successful action leaves the list unchanged here.
        @Override
        public void success(Result<Tweet> result) {

        }
    };
}
