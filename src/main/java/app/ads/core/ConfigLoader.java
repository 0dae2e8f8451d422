/*
 * Serves single remote config values. fetchConfig asks the server for a key and, if the request
 * fails, falls back to the ConfigStore options map. Every delivered value goes to the caller and
 * then to the optional ConfigListener.
 */
package app.ads.core;

import com.movivate.AdsApi.*;
import java.util.Map;
import app.net.util.NetUtils;

public class ConfigLoader {
    private static final ConfigLoader instance = new ConfigLoader();
    private ConfigListener configListener;
    public static ConfigLoader getInstance() { return instance; }
    public void post(Runnable task) { TaskQueue.getInstance().post(task); }
    public void setConfigListener(ConfigListener listener) { configListener = listener; }

    public void fetchConfig(RemoteConfigCallback callback, int type, String key) {
        TaskManager.request(false, NetUtils.query("config", "type", "" + type, "key", key),
                result -> deliver(callback, key, result.get("value")), error -> {
                    Map<String, String> options = ConfigStore.getInstance().options;
                    // Uses containsKey, so a key mapped to null is still delivered, as null.
                    if (options != null && options.containsKey(key)) {
                        deliver(callback, key, options.get(key));
                    } else {
                        callback.onFailure(error);
                    }
                });
    }

    private void deliver(RemoteConfigCallback callback, String key, String value) {
        callback.onSuccess(value);
        if (configListener != null) { configListener.onConfig(key, value); }
    }
}
