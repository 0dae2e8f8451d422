/*
 * Holds process-wide SDK identity and listeners, and syncs the user. sync needs context set first.
 * It reads a device id from the "ads_sdk" preferences, creating and saving a random UUID on first
 * run. It then sends the user/sync POST through NetUtils.execute.
 */
package app.ads.core;

import android.content.*;
import com.movivate.AdsApi.*;
import java.util.UUID;
import app.common.callback.CompletionCallback;
import app.net.util.NetUtils;

public class SdkManager {
    private static final SdkManager instance = new SdkManager();
    public Context context;
    public String appKey, processName, deviceId, userId;
    public UserListener userListener;
    public InitCallback initListener;
    public static SdkManager getInstance() { return instance; }

    public void sync(CompletionCallback callback) {
        SharedPreferences preferences = context.getSharedPreferences("ads_sdk", Context.MODE_PRIVATE);
        deviceId = preferences.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("deviceId", deviceId).apply();
        }
        // On success the user id is stored, then the init listener, the user listener and the
        // completion callback are told, in that order; a failure notifies none of them.
        NetUtils.execute(context, () -> TaskManager.request(true, "user/sync", result -> {
            userId = result.get("userId");
            if (initListener != null) { initListener.onReady(deviceId, userId); }
            if (userListener != null) { userListener.onUserChanged(userId); }
            if (callback != null) { callback.onComplete(); }
        }, error -> { }));
    }
}
