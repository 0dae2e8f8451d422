/*
 * Keeps the last offer list and answers queries on it: offerCount counts offers whose category
 * matches, and offerStatus returns the status of the first offer with the given id.
 */
package app.ads.module.ad.show;

import org.json.*;
import app.common.log.Logger;

public class OfferWallManager {
    private static final OfferWallManager instance = new OfferWallManager();
    /**
     * Starts empty, so before any load counts are 0 and statuses are -1.
     */
    private JSONArray offers = new JSONArray();
    public static OfferWallManager getInstance() { return instance; }
    public void log(String event, String category) { Logger.d(event + ": " + category); }
    public void setOffers(JSONArray offers) { this.offers = offers; }

    public int offerCount(String category) {
        int count = 0;
        for (int i = 0; i < offers.length(); i++) {
            if (offers.optJSONObject(i).optString("category").equals(category)) { count++; }
        }
        return count;
    }

    public int offerStatus(String offerId) {
        for (int i = 0; i < offers.length(); i++) {
            if (offers.optJSONObject(i).optString("id").equals(offerId)) { return offers.optJSONObject(i).optInt("status"); }
        }
        // -1 means no offer has that id.
        return -1;
    }
}
