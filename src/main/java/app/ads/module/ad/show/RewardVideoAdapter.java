/*
 * Shows one loaded rewarded-ad fill for a scene and settles its reward. onLoaded needs a current
 * activity and presents the fill's title. When the action given to AdController.present runs, it
 * POSTs ad/reward with the unit id, ad id and scene type. Success and failure both end in close,
 * which records the scene's reward status, tells the listener and preloads the next fill.
 */
package app.ads.module.ad.show;

import android.app.Activity;
import java.util.*;
import app.ads.module.ad.config.AdConfig;
import app.ads.module.request.AdsCache;
import app.ads.module.track.EventTracker;
import app.auth.signin.*;
import app.common.ActivityTracker;
import app.net.HttpClient;

public class RewardVideoAdapter {
    private final RewardVideoManager manager;
    private final RewardListenerWrapper listener;
    private final String sceneType;

    public RewardVideoAdapter(RewardVideoManager manager, RewardListenerWrapper listener, String sceneType) {
        this.manager = manager;
        this.listener = listener;
        this.sceneType = sceneType;
    }

    public void onLoaded(Map<String, String> fill) {
        Activity activity = ActivityTracker.getInstance().current;
        if (activity == null) {
            onFailed("no activity");
            return;
        }
        // Captured now, so the reward request and the reload use the unit id that was current when
        // the ad was shown.
        String unitId = AdConfig.getInstance().rewardedUnitId;
        AdController.present(activity, fill.get("title"), null, () -> {
            Map<String, Object> params = new HashMap<>();
            params.put("unitId", unitId);
            params.put("adId", fill.get("adId"));
            params.put("sceneType", sceneType);
            HttpClient.getInstance().post("ad/reward", params, new HttpClient.Callback() {
                @Override public void onFailure(int code, Throwable error) { close(unitId); }

                @Override
                public void onSuccess(Map<String, String> result) {
                    // Set before close, so RewardVideoManager.closed records status 1 for this
                    // scene.
                    manager.rewarded = true;
                    if (listener != null) { listener.onReward(sceneType, Integer.parseInt(result.get("reward"))); }
                    close(unitId);
                }
            });
        });
        // Sent right after present returns, before any reward request.
        if (listener != null) { listener.onShow(sceneType); }
    }

    private void close(String unitId) {
        manager.closed(sceneType);
        if (listener != null) { listener.onClose(sceneType); }
        // Refills the cache for this unit so isReady can become true again.
        AdsCache.getInstance().load(unitId, "rewarded", null, null);
    }

    public void onFailed(String error) {
        // Logged as an "ad_fail" event that carries the error text.
        EventTracker.getInstance().trackAd(sceneType, null, AdConfig.getInstance().rewardedUnitId, "rewarded", false, error);
        if (listener != null) { listener.onShowFailed(sceneType); }
    }
}
