package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import android.content.Intent;
import android.view.View;

/**
 * Opens the login screen from the fragment's auth-failure prompt.
 */
final class FragmentLoginClickListener implements View.OnClickListener {
    private final TwitterFeedFragment callback;

    private FragmentLoginClickListener(TwitterFeedFragment callback) {
        this.callback = callback;
    }

    public static View.OnClickListener create(TwitterFeedFragment callback) {
        return new FragmentLoginClickListener(callback);
    }

    @Override
    public void onClick(View v) {
        // The fragment must be attached when the click happens, since the intent and the
        // transition both need its activity.
        final Intent intent = new Intent(callback.getActivity(), TwitterLoginActivity.class);
        callback.startActivity(intent);
        callback.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
