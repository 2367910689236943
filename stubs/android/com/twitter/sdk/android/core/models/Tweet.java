/*
 * Stand-in for Twitter Kit (not served; a sign-in service): a tweet.
 */
package com.twitter.sdk.android.core.models;

/**
 * Has no fields, unlike Twitter Kit's Tweet.
 */
public class Tweet {
}
