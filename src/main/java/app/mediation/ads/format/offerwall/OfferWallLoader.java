/*
 * Keeps one loader per unit id and routes offer-wall load results to its adapter listener. get
 * creates or reuses a loader and refreshes its context on each call. The caller must set listener,
 * and sceneType and requestId as needed, before a result arrives, because both result methods call
 * the listener directly. Either result clears loading, and failures are also reported with code 1.
 */
package app.mediation.ads.format.offerwall;

import android.content.Context;
import java.util.*;
import app.ads.module.ad.show.OfferWallAdapter;
import app.mediation.MediationSdk;

public class OfferWallLoader {
    private static final Map<String, OfferWallLoader> loaders = new HashMap<>();
    public Context context;
    public final String unitId;
    public final String adType = "offerwall";
    public boolean loading;
    public String sceneType, requestId;
    public OfferWallAdapter listener;
    private OfferWallLoader(String unitId) { this.unitId = unitId; }

    public static synchronized OfferWallLoader get(Context context, String unitId) {
        OfferWallLoader loader = loaders.computeIfAbsent(unitId, OfferWallLoader::new);
        loader.context = context;
        return loader;
    }

    public void onLoaded(String offers) {
        loading = false;
        listener.onLoaded(context, sceneType, offers);
    }

    public void onLoadFailed(String error, String requestId) {
        loading = false;
        MediationSdk.getInstance().getReporter().reportFailure(unitId, adType, 1, error, requestId);
        listener.onShowFailed(sceneType, error);
    }
}
