/*
 * Forwards each onReady call, with the device id and user id unchanged, to the wrapped
 * InitCallback.
 */
package app.ads;

import com.movivate.AdsApi;

public class InitListener implements AdsApi.InitCallback {
    private final AdsApi.InitCallback callback;
    public InitListener(AdsApi.InitCallback callback) { this.callback = callback; }
    @Override public void onReady(String deviceId, String userId) { callback.onReady(deviceId, userId); }
}
