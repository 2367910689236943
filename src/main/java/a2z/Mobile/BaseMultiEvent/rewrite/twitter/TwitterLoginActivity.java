/*
 * Holds the SDK's login button and closes itself with a fade once login ends, whether it succeeds
 * or fails. Success toasts the user name and failure toasts the error message. The login flow
 * returns through onActivityResult, which forwards the result to the button so that its callback
 * runs.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.Event3319.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class TwitterLoginActivity extends AppCompatActivity {
    /**
     * Kept in a field so that onActivityResult can reach the same button that onCreate set up.
     */
    private TwitterLoginButton loginButton;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.twitter_activity_login);

        loginButton = findViewById(R.id.login_button);
        loginButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                final String msg = String.format("You have logged in as %s", result.data.getUserName());
                Toast.makeText(TwitterLoginActivity.this, msg, Toast.LENGTH_LONG).show();
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void failure(TwitterException exception) {
                // The toast uses the application context, so it does not depend on this activity,
                // which finishes on the next line.
                Toast.makeText(getApplicationContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    /**
     * Without this forwarding the button never learns the result, and neither callback fires.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass the activity result to the login button.
        loginButton.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onBackPressed() {
        // The fade applies to the finish that super.onBackPressed triggers.
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
