/*
 * Loads turntable data and scores with GETs. loadTurntable builds a TurntableConfig from a chances
 * count and a JSON array of item strings. loadScores returns the score list string with its
 * integer total.
 */
package app.ads.core;

import com.movivate.bean.TurntableConfig;
import org.json.*;
import java.util.ArrayList;
import app.common.callback.*;

public class TurntableManager {
    private static final TurntableManager instance = new TurntableManager();
    public static TurntableManager getInstance() { return instance; }

    public void loadTurntable(ResultCallback callback) {
        TaskManager.request(false, "turntable", result -> {
            TurntableConfig config = new TurntableConfig();
            config.items = new ArrayList<>();
            // Parsed before the try, so a non-numeric chances value throws rather than reaching
            // onFailure.
            config.chances = Integer.parseInt(result.get("chances"));
            try {
                JSONArray items = new JSONArray(result.get("items"));
                for (int i = 0; i < items.length(); i++) { config.items.add(items.getString(i)); }
                callback.onSuccess(config);
            } catch (JSONException e) {
                // A malformed items array reports failure, and no partial config is delivered.
                callback.onFailure(e.getMessage());
            }
        }, callback::onFailure);
    }

    public void loadScores(PairResultCallback callback) {
        TaskManager.request(false, "score", result -> callback.onSuccess(result.get("list"), Integer.valueOf(result.get("total"))),
                callback::onFailure);
    }
}
