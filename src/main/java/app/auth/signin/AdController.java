/*
 * Drives full-screen and banner ads on top of a shared ad cache and config, and exposes a small
 * state machine and a count of shown ads through its getters. showAd and showBanner both go
 * through fill, which serves a cached fill first and otherwise loads one. The fill is then tracked
 * and rendered: full-screen fills as an AlertDialog via present, and banners as a TextView added
 * to the activity and registered in AdCloseHandler's banner map, so pause and resume can reach
 * them. The enabled flag, derived from the offline switch, gates both show calls.
 */
package app.auth.signin;

import android.app.*;
import android.content.Context;
import android.graphics.Color;
import android.view.*;
import android.widget.*;
import com.movivate.AdsApi.*;
import java.util.*;
import java.util.function.Consumer;
import app.ads.core.TaskManager;
import app.ads.module.ad.config.AdConfig;
import app.ads.module.ad.show.*;
import app.ads.module.ad.show.click.ClickHandler;
import app.ads.module.ad.show.close.CloseStateHandler;
import app.ads.module.request.AdsCache;
import app.ads.module.track.EventTracker;
import app.common.callback.ResultCallback;
import app.common.log.Logger;
import app.net.util.NetUtils;

public class AdController {
    private static final AdController instance = new AdController();
    public boolean enabled;
    private boolean offline;
    /**
     * state is 0 when idle, 1 while a full-screen fill is pending and 2 once it is shown. count
     * grows by one for each shown full-screen ad and is not reset anywhere in this class.
     */
    private int state, count;
    public static AdController getInstance() { return instance; }

    /**
     * Copies only offerWallAppId into AdConfig, as the offer-wall unit id. It then re-derives
     * enabled, so an earlier setOfflineMode(true) still keeps ads off.
     */
    public void init(Context context, String appKey, String trackingAppId, String trackingAppKey, String trackingSecret,
                     String channelId, String rewardedAppId, String rewardedAppKey, String interstitialAppId,
                     String interstitialAppKey, String bannerAppId, String bannerAppKey, String nativeAppId,
                     String nativeAppKey, String splashAppId, String splashAppKey, String offerWallAppId,
                     String offerWallAppKey, String rewardedUnitId, String interstitialUnitId, String bannerUnitId,
                     String nativeUnitId, String splashUnitId, boolean debug) {
        AdConfig.getInstance().offerWallUnitId = offerWallAppId;
        enabled = !offline;
    }

    public void setOfflineMode(boolean offline) {
        this.offline = offline;
        enabled = !offline;
    }

    /**
     * Mode is 1 offline and 0 online, and status is 1 when showing is allowed. Because enabled is
     * public and can be assigned directly, status can drift from the inverse of mode.
     */
    public int getAdMode() { return offline ? 1 : 0; }
    public int getAdStatus() { return enabled ? 1 : 0; }
    public int getAdState() { return state; }
    public int getAdCount() { return count; }

    public void showAd(ShowAdCallback callback, Activity activity, String type, int theme, int strategy, int category) {
        if (!enabled) {
            callback.onFailed(type, "ads disabled");
            return;
        }
        AdConfig config = AdConfig.getInstance();
        // Any type other than splash or native, including interstitial or null, uses the
        // interstitial unit. Putting the constant first in equals keeps a null type from throwing.
        String unitId = "splash".equals(type) ? config.splashUnitId : "native".equals(type) ? config.nativeUnitId : config.interstitialUnitId;
        Map<String, String> extras = new HashMap<>();
        extras.put("theme", "" + theme);
        extras.put("strategy", "" + strategy);
        extras.put("category", "" + category);
        // This is set before fill because a cached fill runs the success path synchronously, which
        // moves state to 2 before fill returns.
        state = 1;
        fill(unitId, type, extras, fill -> {
            state = 2;
            count++;
            EventTracker.getInstance().trackAd("" + category, fill.get("adId"), unitId, type, true, null);
            // onClose fires only when the dialog is dismissed, and it returns state to 0. onShow
            // is called right after the dialog is shown, so callers see onShow before onClose.
            present(activity, fill.get("title"), null, () -> {
                state = 0;
                callback.onClose(type);
            });
            callback.onShow(type);
        }, error -> {
            state = 0;
            callback.onFailed(type, error);
        });
    }

    public void showBanner(BannerCallback callback, Activity activity, String category, int adPosition, int level) {
        // A category closed through CloseStateHandler is refused. The message is "closed" only
        // while ads are enabled, so the disabled reason takes priority.
        if (!enabled || CloseStateHandler.getInstance().isClosed(category)) {
            callback.onFailed(category, enabled ? "closed" : "ads disabled");
            return;
        }
        String unitId = AdConfig.getInstance().bannerUnitId;
        fill(unitId, "banner", Collections.singletonMap("level", "" + level), fill -> {
            TextView view = new TextView(activity);
            view.setText(fill.get("title"));
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(21, 101, 192));
            view.setOnClickListener(v -> ClickHandler.getInstance().click(category, callback));
            // adPosition 0 pins the banner to the top of the activity; any other value pins it to
            // the bottom.
            activity.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, adPosition == 0 ? Gravity.TOP : Gravity.BOTTOM));
            AdCloseHandler.getInstance().banners.put(category, view);
            EventTracker.getInstance().trackAd(category, fill.get("adId"), unitId, "banner", true, null);
            callback.onShow(category);
        }, error -> callback.onFailed(category, error));
    }

    /**
     * Serves a cached fill synchronously when take returns one. Otherwise it loads one and, on
     * success, takes the freshly cached fill rather than using the load result object.
     */
    private void fill(String unitId, String type, Map<String, String> extras, Consumer<Map<String, String>> shown, Consumer<String> failed) {
        Map<String, String> kept = AdsCache.getInstance().take(unitId);
        if (kept != null) {
            shown.accept(kept);
            return;
        }
        AdsCache.getInstance().load(unitId, type, extras, new ResultCallback() {
            @Override public void onSuccess(Object result) { shown.accept(AdsCache.getInstance().take(unitId)); }
            @Override public void onFailure(String error) { failed.accept(error); }
        });
    }

    /**
     * Reports "No network" only when the device is offline and a callback was given. A load that
     * does start reports nothing back, because preload passes no callback to it.
     */
    public void preloadAd(ShowAdCallback callback, Context context) {
        if (!preload(context, AdConfig.getInstance().interstitialUnitId, "interstitial") && callback != null) {
            callback.onFailed("interstitial", "No network");
        }
    }

    public void preloadBanner(BannerCallback callback, Context context) {
        if (!preload(context, AdConfig.getInstance().bannerUnitId, "banner") && callback != null) {
            callback.onFailed("banner", "No network");
        }
    }

    private boolean preload(Context context, String unitId, String type) {
        boolean online = NetUtils.isNetworkAvailable(context);
        if (online) { AdsCache.getInstance().load(unitId, type, null, null); }
        return online;
    }

    /**
     * Clears the cache and the idle state, but leaves count and enabled unchanged.
     */
    public void reset() {
        state = 0;
        AdsCache.getInstance().clear();
    }

    public void pause() { setBannerVisibility(View.GONE); }
    public void resume() { setBannerVisibility(View.VISIBLE); }

    private void setBannerVisibility(int visibility) {
        for (View banner : AdCloseHandler.getInstance().banners.values()) { banner.setVisibility(visibility); }
    }

    public void log(String message) { Logger.d(message); }
    public void setDebug(boolean debug) { Logger.debug = debug; }
    public int getTaskStatus(String taskId) { return TaskManager.getInstance().status(taskId); }
    public int getOfferCount(String category) { return OfferWallManager.getInstance().offerCount(category); }
    public int getOfferStatus(String offerId) { return OfferWallManager.getInstance().offerStatus(offerId); }
    public int getRewardStatus(String sceneType) { return RewardVideoManager.getInstance().rewardStatus(sceneType); }

    /**
     * The Close button has no listener of its own. Its default dismissal, like a back press,
     * reaches onClose through the dismiss listener.
     */
    public static void present(Context context, String title, String message, Runnable onClose) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> onClose.run()).show();
    }
}
