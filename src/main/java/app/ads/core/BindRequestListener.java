/*
 * Adapts an HTTP response to a BindCallback: success stores the returned account id in UserCache
 * before reporting it, and failure passes on only the error message.
 */
package app.ads.core;

import com.movivate.AdsApi.BindCallback;
import java.util.Map;
import app.net.HttpClient;
import app.user.UserCache;

public class BindRequestListener implements HttpClient.Callback {
    private final BindCallback callback;
    public BindRequestListener(BindCallback callback) { this.callback = callback; }
    @Override public void onFailure(int code, Throwable error) { callback.onFailure(error.getMessage()); }

    @Override
    public void onSuccess(Map<String, String> result) {
        // The cache is written first, so the callback already sees the new account id.
        UserCache.getInstance().accountId = result.get("accountId");
        callback.onSuccess(result.get("accountId"));
    }
}
