/*
 * Stand-in for Twitter Kit (not served; a sign-in service): a call's result.
 */
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    /**
     * Holds only the data, whereas Twitter Kit's Result also carries the HTTP response.
     */
    public Result(T data) {
        this.data = data;
    }
}
