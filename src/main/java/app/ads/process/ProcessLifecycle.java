/*
 * Attaches and detaches the shared ActivityTracker as the application's activity lifecycle
 * callbacks. Both methods pass the same instance, so unregister removes exactly what register
 * added.
 */
package app.ads.process;

import android.app.Application;
import app.common.ActivityTracker;

public class ProcessLifecycle {
    private static final ProcessLifecycle instance = new ProcessLifecycle();
    public static ProcessLifecycle getInstance() { return instance; }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
    }

    public void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(ActivityTracker.getInstance());
    }
}
