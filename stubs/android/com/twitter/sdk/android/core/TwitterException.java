/*
 * Stand-in for Twitter Kit (not served; a sign-in service): a failed call.
 */
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
