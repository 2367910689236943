/*
 * Stand-in for Twitter Kit (not served; a sign-in service): the core, whose session manager
 * has no session until a login succeeds.
 */
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();

    private final SessionManager sessionManager = new SessionManager();

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public static class SessionManager {
        private volatile TwitterSession activeSession;

        public TwitterSession getActiveSession() {
            return activeSession;
        }

        /**
         * Null clears the session here, whereas Twitter Kit's manager throws on null and persists
         * the sessions it stores.
         */
        public void setActiveSession(TwitterSession session) {
            activeSession = session;
        }
    }
}
