/*
 * Builds the offerwall query from the unit id and ad type and sends it as a GET through the shared
 * HttpClient. The outcome goes to the given callback.
 */
package app.mediation.ads.request;

import app.net.HttpClient;
import app.net.util.NetUtils;

public class OfferWallRequest {
    private final String unitId, adType;
    private final HttpClient.Callback callback;

    public OfferWallRequest(String unitId, String adType, HttpClient.Callback callback) {
        this.unitId = unitId;
        this.adType = adType;
        this.callback = callback;
    }

    public void execute() {
        // A null unit id or ad type is left out of the query.
        HttpClient.getInstance().get(NetUtils.query("offerwall", "unitId", unitId, "adType", adType), callback);
    }
}
