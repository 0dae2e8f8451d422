/*
 * Keeps one loader per unit id, created under the class lock, that fetches rewarded fills through
 * AdsCache. It serves a cached fill synchronously and otherwise loads one.
 */
package app.mediation.ads.format.rewarded;

import java.util.*;
import app.ads.module.ad.show.RewardVideoAdapter;
import app.ads.module.request.AdsCache;
import app.common.callback.ResultCallback;

public class RewardLoader {
    private static final Map<String, RewardLoader> loaders = new HashMap<>();
    private final String unitId;
    private RewardLoader(String unitId) { this.unitId = unitId; }

    public static synchronized RewardLoader get(String unitId) { return loaders.computeIfAbsent(unitId, RewardLoader::new); }

    public void load(RewardVideoAdapter adapter, Map<String, String> extras) {
        AdsCache cache = AdsCache.getInstance();
        Map<String, String> kept = cache.take(unitId);
        if (kept != null) {
            adapter.onLoaded(kept);
            return;
        }
        cache.load(unitId, "rewarded", extras, new ResultCallback() {
            // The load result is ignored, and the fill is taken from the cache after a successful
            // load, the same way AdController.fill does it.
            @Override public void onSuccess(Object result) { adapter.onLoaded(cache.take(unitId)); }
            @Override public void onFailure(String error) { adapter.onFailed(error); }
        });
    }
}
