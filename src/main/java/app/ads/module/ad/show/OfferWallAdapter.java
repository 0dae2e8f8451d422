/*
 * Handles offer wall results. onLoaded parses the offers JSON, stores the whole list in
 * OfferWallManager, collects the titles of offers in the requested category and presents them.
 * Parse errors go to onShowFailed, which logs and notifies the listener.
 */
package app.ads.module.ad.show;

import android.content.Context;
import org.json.*;
import app.auth.signin.*;

public class OfferWallAdapter {
    private final OfferWallManager manager;
    private final OfferWallListener listener;

    public OfferWallAdapter(OfferWallManager manager, OfferWallListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    public void onShowFailed(String category, String error) {
        manager.log("offerWall failed: " + error, category);
        if (listener != null) { listener.onShowFailed(category); }
    }

    public void onLoaded(Context context, String category, String offers) {
        StringBuilder titles = new StringBuilder();
        try {
            JSONArray list = new JSONArray(offers);
            // Stored before filtering, so OfferWallManager counts cover every category.
            manager.setOffers(list);
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).getString("category").equals(category)) {
                    titles.append(list.getJSONObject(i).getString("title")).append('\n');
                }
            }
        } catch (JSONException e) {
            onShowFailed(category, e.getMessage());
            return;
        }
        // Example: offers titled X, Y, Z in categories a, b, a give "X\nZ" for category a; trim
        // drops the trailing newline.
        AdController.present(context, category, titles.toString().trim(), () -> {
            if (listener != null) { listener.onClose(category); }
        });
        // Sent right after present returns; onClose comes later, from the action handed to
        // present.
        if (listener != null) { listener.onShow(category); }
    }
}
