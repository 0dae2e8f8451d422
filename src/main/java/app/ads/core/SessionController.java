package app.ads.core;

import android.os.SystemClock;
import com.movivate.AdsApi.LifecycleCallback;
import java.util.Collections;
import app.ads.lifecycle.AppLifecycleHub;
import app.ads.module.track.EventTracker;

public class SessionController {
    private static final SessionController instance = new SessionController();
    private long startTime;
    public static SessionController getInstance() { return instance; }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
        AppLifecycleHub.getInstance().addObserver(new LifecycleCallback() {
            @Override public void onForeground() { startTime = SystemClock.elapsedRealtime(); }

            @Override
            public void onBackground() {
                EventTracker.getInstance().track("session", null, null, null,
                        Collections.singletonMap("duration", String.valueOf(SystemClock.elapsedRealtime() - startTime)));
            }
        });
    }
}
