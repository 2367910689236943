/*
 * Stand-in for Twitter Kit (not served; a sign-in service): a call that needs a login.
 */
package com.twitter.sdk.android.core;

public class TwitterAuthException extends TwitterException {
    public TwitterAuthException(String message) {
        super(message);
    }
}
