package app.common;

import android.app.*;
import android.os.Bundle;
import app.common.log.Logger;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker instance = new ActivityTracker();
    public boolean started, debug;
    public Activity current;
    public static ActivityTracker getInstance() { return instance; }

    private void log(String event, Activity activity) {
        if (debug) { Logger.d(event + " " + activity.getClass().getSimpleName()); }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
        started = true;
        log("resumed", activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current == activity) { current = null; }
        log("destroyed", activity);
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) { log("created", activity); }
    @Override public void onActivityStarted(Activity activity) { log("started", activity); }
    @Override public void onActivityPaused(Activity activity) { log("paused", activity); }
    @Override public void onActivityStopped(Activity activity) { log("stopped", activity); }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
}
