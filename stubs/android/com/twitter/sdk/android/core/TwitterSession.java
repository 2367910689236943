/*
 * Stand-in for Twitter Kit (not served; a sign-in service): a logged-in user.
 */
package com.twitter.sdk.android.core;

public class TwitterSession {
    private final String userName;

    /**
     * Holds no auth token or user id, unlike Twitter Kit's TwitterSession.
     */
    public TwitterSession(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
