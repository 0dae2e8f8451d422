/*
 * Carries every init setting as public mutable fields: app keys, per-format app ids and keys, unit
 * ids, server settings, a debug flag and free-form options. Fields that are never set stay null.
 */
package com.movivate;

import java.util.Map;

public class InitParams {
    public String appKey, trackingAppId, trackingAppKey, trackingSecret, channelId;
    public String rewardedAppId, rewardedAppKey, interstitialAppId, interstitialAppKey, bannerAppId, bannerAppKey;
    public String nativeAppId, nativeAppKey, splashAppId, splashAppKey, offerWallAppId, offerWallAppKey;
    public String rewardedUnitId, interstitialUnitId, bannerUnitId, nativeUnitId, splashUnitId;
    public String serverUrl, serverAppId, serverAppSecret;
    public boolean debug;
    public Map<String, String> options;
}
