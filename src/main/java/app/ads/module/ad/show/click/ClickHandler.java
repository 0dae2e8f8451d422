package app.ads.module.ad.show.click;

import com.movivate.AdsApi;
import java.util.*;
import app.ads.module.track.EventTracker;

public class ClickHandler {
    private static final ClickHandler instance = new ClickHandler();
    private final Set<String> clicked = new HashSet<>();
    public static ClickHandler getInstance() { return instance; }

    public void click(String category, AdsApi.BannerCallback callback) {
        if (clicked.add(category)) {
            EventTracker.getInstance().track("ad_click", null, null, category, null);
            callback.onClick(category);
        }
    }

    public void reset() { clicked.clear(); }
}
