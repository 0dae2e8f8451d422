/*
 * Records the most recently resumed activity as current and sets started once any activity
 * resumes, logging the resume when debug is on. Events arrive only after this object is registered
 * as the application's lifecycle callbacks.
 */
package app.common;

import android.app.*;
import android.os.Bundle;
import app.common.log.Logger;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker instance = new ActivityTracker();
    public boolean started, debug;
    public Activity current;
    public static ActivityTracker getInstance() { return instance; }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
        started = true;
        if (debug) { Logger.d("resumed " + activity.getClass().getSimpleName()); }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears current only when the destroyed activity is the current one. Destroying a
        // background activity leaves current in place.
        if (current == activity) { current = null; }
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
}
