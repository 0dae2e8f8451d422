/*
 * Runnable that sends an "app_active" event through the tracker each time it runs.
 */
package app.ads.module.track;

public class ReportTask implements Runnable {
    private final EventTracker tracker;
    public ReportTask(EventTracker tracker) { this.tracker = tracker; }
    @Override public void run() { tracker.track("app_active", null, null, null, null); }
}
