/*
 * Marks the start of a session by sending a "session_start" event through EventTracker with no ids
 * or extra data.
 */
package app.ads.core;

import app.ads.module.track.EventTracker;

public class SessionController {
    private static final SessionController instance = new SessionController();
    public static SessionController getInstance() { return instance; }

    public void start() { EventTracker.getInstance().track("session_start", null, null, null, null); }
}
