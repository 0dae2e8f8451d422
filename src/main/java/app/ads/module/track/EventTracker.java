/*
 * Sends analytics events as POSTs to "track", merging caller extras with the event name, ids, app
 * key and process name; responses and errors are ignored.
 */
package app.ads.module.track;

import android.content.Context;
import java.util.*;
import app.net.HttpClient;

public class EventTracker {
    private static final EventTracker instance = new EventTracker();
    public Context context;
    public String appKey, processName;
    public static EventTracker getInstance() { return instance; }

    public void track(String name, String exchangeId, String productId, String placementId, Map<String, String> extra) {
        Map<String, Object> params = new HashMap<>();
        // Extras go in first, so fixed keys override them; for example, an extra named name is
        // replaced by the event name.
        if (extra != null) { params.putAll(extra); }
        params.put("name", name);
        params.put("exchangeId", exchangeId);
        params.put("productId", productId);
        params.put("placementId", placementId);
        params.put("appKey", appKey);
        params.put("processName", processName);
        HttpClient.getInstance().post("track", params, new HttpClient.Callback() {
            @Override public void onFailure(int code, Throwable error) { }
            @Override public void onSuccess(Map<String, String> result) { }
        });
    }

    public void trackAd(String sceneType, String adId, String unitId, String adType, boolean success, String error) {
        Map<String, String> extra = new HashMap<>();
        extra.put("sceneType", sceneType);
        extra.put("error", error);
        // The arguments change roles: adId is sent as exchangeId, adType as productId and unitId
        // as placementId.
        track(success ? "ad_show" : "ad_fail", adId, adType, unitId, extra);
    }
}
