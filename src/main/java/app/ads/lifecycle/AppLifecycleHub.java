/*
 * Turns per-activity start and stop events into app-level foreground and background notifications.
 * register hooks it into the Application. A counter of started activities triggers foreground on
 * the first start and background when the last one stops. Notifications go to the single callback
 * first, then to observers in the order they were added.
 */
package app.ads.lifecycle;

import android.app.*;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.movivate.AdsApi.LifecycleCallback;
import java.util.*;

public class AppLifecycleHub implements Application.ActivityLifecycleCallbacks {
    private static final AppLifecycleHub instance = new AppLifecycleHub();
    private final List<LifecycleCallback> observers = new ArrayList<>();
    private Application application;
    private LifecycleCallback callback;
    /**
     * Number of activities started and not yet stopped.
     */
    private int started;
    public static AppLifecycleHub getInstance() { return instance; }
    public void setCallback(LifecycleCallback callback) { this.callback = callback; }
    public void addObserver(LifecycleCallback observer) { observers.add(observer); }

    public void register(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public String getChannel() {
        try {
            return application.getPackageManager().getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("channel");
        } catch (Exception noApplicationOrMetaData) {
            return null;
        }
    }

    private void dispatch(boolean foreground) {
        // The copy lets a target add observers during dispatch without disturbing this loop.
        List<LifecycleCallback> targets = new ArrayList<>(observers);
        if (callback != null) { targets.add(0, callback); }
        for (LifecycleCallback target : targets) {
            if (foreground) { target.onForeground(); } else { target.onBackground(); }
        }
    }

    /**
     * Example: starts take the counter from 0 to 1, which fires foreground, then from 1 to 2
     * silently.
     */
    @Override public void onActivityStarted(Activity activity) { if (started++ == 0) { dispatch(true); } }
    /**
     * Stops go from 2 to 1 silently, then from 1 to 0, firing background; a stop with the counter
     * at 0 is ignored, so it never goes negative.
     */
    @Override public void onActivityStopped(Activity activity) { if (started > 0 && --started == 0) { dispatch(false); } }
    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
