/*
 * Stand-in for Twitter Kit (not served; a sign-in service): the core, whose session manager
 * has no session until a login succeeds.
 */
package com.twitter.sdk.android.core;

public class r {
    private static final r INSTANCE = new r();

    private final SessionManager sessionManager = new SessionManager();

    public static r a() {
        return INSTANCE;
    }

    public SessionManager f() {
        return sessionManager;
    }

    public static class SessionManager {
        private volatile TwitterSession activeSession;

        public TwitterSession b() {
            return activeSession;
        }

        public void a(TwitterSession session) {
            activeSession = session;
        }
    }
}
