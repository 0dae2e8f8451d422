/*
 * Sends an "app_start" event with the package name as product id; tracker.context must be set
 * first.
 */
package app.ads.module.track;

public class ShowTask implements Runnable {
    private final EventTracker tracker;
    public ShowTask(EventTracker tracker) { this.tracker = tracker; }
    @Override public void run() { tracker.track("app_start", null, tracker.context.getPackageName(), null, null); }
}
