/*
 * Reports each category's banner click only once: Set.add returns false for a category already
 * clicked, so repeats are dropped until reset clears the set.
 */
package app.ads.module.ad.show.click;

import com.movivate.AdsApi;
import java.util.*;

public class ClickHandler {
    private static final ClickHandler instance = new ClickHandler();
    private final Set<String> clicked = new HashSet<>();
    public static ClickHandler getInstance() { return instance; }

    public void click(String category, AdsApi.BannerCallback callback) {
        if (clicked.add(category)) {
            callback.onClick(category);
        }
    }

    public void reset() { clicked.clear(); }
}
