/*
 * Shared holder for ad unit ids, written by SdkCore.setDefaults and read by the ad loading and
 * reward code.
 */
package app.ads.module.ad.config;

public class AdConfig {
    private static final AdConfig instance = new AdConfig();
    public String rewardedUnitId, interstitialUnitId, bannerUnitId, nativeUnitId, splashUnitId, offerWallUnitId;
    public static AdConfig getInstance() { return instance; }
}
