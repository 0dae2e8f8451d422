/*
 * Applies start-up settings: start switches Logger debug output, and setDefaults records the five
 * ad unit ids in the shared AdConfig.
 */
package app.ads.core;

import android.content.Context;
import app.ads.module.ad.config.AdConfig;
import app.common.log.Logger;

public class SdkCore {
    private static final SdkCore instance = new SdkCore();
    public static SdkCore getInstance() { return instance; }
    public void start(Context context, boolean debug) { Logger.debug = debug; }

    public void setDefaults(String appKey, String trackingAppId, String trackingAppKey, String trackingSecret,
                            String channelId, String rewardedAppId, String rewardedAppKey, String interstitialAppId,
                            String interstitialAppKey, String bannerAppId, String bannerAppKey, String nativeAppId,
                            String nativeAppKey, String splashAppId, String splashAppKey, String rewardedUnitId,
                            String interstitialUnitId, String bannerUnitId, String nativeUnitId, String splashUnitId,
                            boolean debug) {
        // AdConfig is where the unit ids live; AdsCache.start and RewardVideoAdapter read
        // rewardedUnitId from it, so setDefaults must run before ads are preloaded or shown.
        AdConfig config = AdConfig.getInstance();
        config.rewardedUnitId = rewardedUnitId;
        config.interstitialUnitId = interstitialUnitId;
        config.bannerUnitId = bannerUnitId;
        config.nativeUnitId = nativeUnitId;
        config.splashUnitId = splashUnitId;
    }
}
