/*
 * LifecycleCallback that reports each move to the foreground or background as an "app_foreground"
 * or "app_background" event through the given tracker.
 */
package app.ads.module.track;

import com.movivate.AdsApi;

public class LoadTask implements AdsApi.LifecycleCallback {
    private final EventTracker tracker;
    public LoadTask(EventTracker tracker) { this.tracker = tracker; }
    @Override public void onForeground() { tracker.track("app_foreground", null, null, null, null); }
    @Override public void onBackground() { tracker.track("app_background", null, null, null, null); }
}
