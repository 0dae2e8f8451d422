/*
 * Closes banners by scene type. It takes the banner view out of the map, detaches it from its
 * parent, marks the scene closed, tracks an "ad_close" event and reports onClosed.
 */
package app.ads.module.ad.show;

import android.view.*;
import com.movivate.CloseCallback;
import java.util.*;
import app.ads.module.ad.show.close.CloseStateHandler;
import app.ads.module.track.EventTracker;

public class AdCloseHandler {
    private static final AdCloseHandler instance = new AdCloseHandler();
    public final Map<String, View> banners = new HashMap<>();
    public static AdCloseHandler getInstance() { return instance; }

    public void close(String sceneType, Map<String, String> extra, CloseCallback callback) {
        // Removed before anything else, so a second close for the same scene gets onFailed.
        View banner = banners.remove(sceneType);
        if (banner == null) {
            callback.onFailed(sceneType);
            return;
        }
        ((ViewGroup) banner.getParent()).removeView(banner);
        CloseStateHandler.getInstance().markClosed(sceneType);
        EventTracker.getInstance().track("ad_close", null, null, sceneType, extra);
        callback.onClosed(sceneType);
    }
}
