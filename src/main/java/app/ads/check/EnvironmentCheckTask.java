/*
 * Runs the environment check on whatever thread executes the task. It then posts an "environment"
 * tracking event, carrying the result map as extra data, to the main-thread queue.
 */
package app.ads.check;

import java.util.Map;
import app.ads.core.TaskQueue;
import app.ads.module.track.EventTracker;

public class EnvironmentCheckTask implements Runnable {
    private final EnvironmentCheck check;
    public EnvironmentCheckTask(EnvironmentCheck check) { this.check = check; }

    @Override
    public void run() {
        Map<String, String> result = check.check();
        TaskQueue.getInstance().post(() -> EventTracker.getInstance().track("environment", null, null, null, result));
    }
}
