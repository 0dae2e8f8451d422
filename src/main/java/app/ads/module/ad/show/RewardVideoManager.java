/*
 * Tracks reward outcomes per scene type and whether a rewarded fill is cached. closed stores 1 if
 * the shared rewarded flag is set and 0 otherwise. rewardStatus returns that value, or -1 for a
 * scene never closed.
 */
package app.ads.module.ad.show;

import java.util.*;
import app.ads.module.ad.config.AdConfig;
import app.ads.module.request.AdsCache;
import app.common.log.Logger;

public class RewardVideoManager {
    private static final RewardVideoManager instance = new RewardVideoManager();
    private final Map<String, Integer> statuses = new HashMap<>();
    public boolean rewarded;
    public static RewardVideoManager getInstance() { return instance; }
    public void log(String event, String sceneType) { Logger.d(event + ": " + sceneType); }
    public boolean isReady() { return AdsCache.getInstance().has(AdConfig.getInstance().rewardedUnitId); }
    public void closed(String sceneType) { statuses.put(sceneType, rewarded ? 1 : 0); }

    public int rewardStatus(String sceneType) {
        Integer status = statuses.get(sceneType);
        return status == null ? -1 : status;
    }
}
