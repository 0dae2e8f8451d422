/*
 * Caches at most one ad fill per unit id. load GETs an ad for a unit and type, stores the response
 * under the unit id, then notifies the shared AdCallback and the per-call callback. take hands a
 * fill out once by removing it.
 */
package app.ads.module.request;

import android.net.Uri;
import com.movivate.AdsApi.AdCallback;
import java.util.*;
import app.ads.module.ad.config.AdConfig;
import app.common.callback.ResultCallback;
import app.net.HttpClient;
import app.net.util.NetUtils;

public class AdsCache {
    private static final AdsCache instance = new AdsCache();
    private final Map<String, Map<String, String>> fills = new HashMap<>();
    private AdCallback adCallback;
    public static AdsCache getInstance() { return instance; }
    /**
     * Preloads the rewarded unit configured in AdConfig.
     */
    public void start() { load(AdConfig.getInstance().rewardedUnitId, "rewarded", null, null); }
    public Map<String, String> take(String unitId) { return fills.remove(unitId); }
    public boolean has(String unitId) { return fills.containsKey(unitId); }
    public void clear() { fills.clear(); }
    public void setAdCallback(AdCallback callback) { adCallback = callback; }

    public void load(String unitId, String type, Map<String, String> extras, ResultCallback callback) {
        Uri.Builder path = Uri.parse(NetUtils.query("ad", "unitId", unitId, "type", type)).buildUpon();
        // Extras are added as further query parameters after the unit id and type.
        if (extras != null) { extras.forEach(path::appendQueryParameter); }
        HttpClient.getInstance().get(path.toString(), new HttpClient.Callback() {
            @Override
            public void onFailure(int code, Throwable error) {
                // Failures reach only the per-call callback; the shared AdCallback hears only of
                // loaded ads.
                if (callback != null) { callback.onFailure(error.getMessage()); }
            }

            @Override
            public void onSuccess(Map<String, String> result) {
                // A new fill for the same unit replaces the previous one.
                fills.put(unitId, result);
                if (adCallback != null) { adCallback.onAdLoaded(type, unitId); }
                if (callback != null) { callback.onSuccess(result); }
            }
        });
    }
}
