/*
 * Exposes one shared Reporter that turns ad request starts and failures into EventTracker events
 * named ad_request and ad_failure. Each event carries the request id, ad type and unit id.
 */
package app.mediation;

import java.util.*;
import app.ads.module.track.EventTracker;

public class MediationSdk {
    private static final MediationSdk instance = new MediationSdk();
    private final Reporter reporter = new Reporter();
    public static MediationSdk getInstance() { return instance; }
    public Reporter getReporter() { return reporter; }

    public static class Reporter {
        public void reportStart(String unitId, String adType, String requestId) {
            EventTracker.getInstance().track("ad_request", requestId, adType, unitId, null);
        }

        public void reportFailure(String unitId, String adType, int code, String message, String requestId) {
            // Code and message are joined with a space, so code 1 with "timeout" becomes "1
            // timeout".
            EventTracker.getInstance().track("ad_failure", requestId, adType, unitId,
                    Collections.singletonMap("error", code + " " + message));
        }
    }
}
