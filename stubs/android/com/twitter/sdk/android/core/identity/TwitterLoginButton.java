/*
 * Stand-in for Twitter Kit (not served; a sign-in service): the login button. The web sign-in it
 * would open is not there, so a click fails; a sign-in result that reaches onActivityResult
 * (request 140, RESULT_OK and the "screen_name" extra) makes the session and succeeds.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {
    public static final int REQUEST_CODE = 140;

    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Log in with Twitter");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only fails here, whereas Twitter Kit starts the sign-in flow. With no
                // callback set, this throws a NullPointerException where Twitter Kit throws an
                // IllegalStateException.
                callback.failure(new TwitterAuthException("Twitter sign-in is not available here"));
            }
        });
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("screen_name")) {
            TwitterSession session = new TwitterSession(data.getStringExtra("screen_name"));
            TwitterCore.getInstance().getSessionManager().setActiveSession(session);
            callback.success(new Result<>(session));
        } else {
            callback.failure(new TwitterAuthException("Authorization failed, request was canceled."));
        }
    }
}
