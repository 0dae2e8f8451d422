/*
 * Adapts HTTP outcomes to the loader. Success passes on the offers string; failure passes the
 * exception message together with the loader's current request id.
 */
package app.mediation.ads.format.offerwall;

import java.util.Map;
import app.net.HttpClient;

public class OfferWallRequestListener implements HttpClient.Callback {
    private final OfferWallLoader loader;
    public OfferWallRequestListener(OfferWallLoader loader) { this.loader = loader; }

    @Override
    public void onFailure(int code, Throwable error) { loader.onLoadFailed(error.getMessage(), loader.requestId); }
    @Override public void onSuccess(Map<String, String> result) { loader.onLoaded(result.get("offers")); }
}
