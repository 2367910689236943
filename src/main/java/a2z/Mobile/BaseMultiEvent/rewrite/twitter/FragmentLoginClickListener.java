/*
 * Click handler for the fragment's auth-failure snackbar that opens TwitterLoginActivity from the
 * fragment's activity with a fade transition.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import android.content.Intent;
import android.view.View;

final class FragmentLoginClickListener implements View.OnClickListener {
    private final TwitterFeedFragment fragment;

    private FragmentLoginClickListener(TwitterFeedFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(TwitterFeedFragment fragment) {
        return new FragmentLoginClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(fragment.getActivity(), TwitterLoginActivity.class);
        fragment.startActivity(intent);
        // The fade is set on the host activity because a Fragment has no
        // overridePendingTransition.
        fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
