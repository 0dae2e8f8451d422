/*
 * Fetches config for the app key with a GET and reports it twice on success: to the caller's
 * callback first, then to any ConfigUpdateCallback registered in ListenerRegistry. Failures go
 * only to the caller's callback.
 */
package app.ads.core;

import android.content.Context;
import com.movivate.AdsApi.*;
import app.net.util.NetUtils;

public class ConfigLoadTask implements Runnable {
    private final ConfigLoadCallback callback;
    private final String appKey;

    public ConfigLoadTask(SdkManager manager, ConfigLoadCallback callback, Context context, String appKey) {
        this.callback = callback;
        this.appKey = appKey;
    }

    @Override
    public void run() {
        TaskManager.request(false, NetUtils.query("config", "appKey", appKey), result -> {
            callback.onSuccess(result);
            // Read at response time, so a listener registered after the request started is still
            // notified.
            ConfigUpdateCallback update = ListenerRegistry.getInstance().configUpdateCallback;
            if (update != null) { update.onConfigUpdate(result); }
        }, callback::onFailure);
    }
}
