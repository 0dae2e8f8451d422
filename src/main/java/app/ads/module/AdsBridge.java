/*
 * Fetches a token for a stage key, sending along the app key stored by init.
 */
package app.ads.module;

import android.content.Context;
import java.util.Map;
import app.common.callback.ValueCallback;
import app.net.HttpClient;
import app.net.util.NetUtils;

public class AdsBridge {
    private static final AdsBridge instance = new AdsBridge();
    private String appKey;
    public static AdsBridge getInstance() { return instance; }
    public void init(Context context, String appKey, boolean debug) { this.appKey = appKey; }

    public void fetchToken(ValueCallback callback, String stageKey) {
        HttpClient.getInstance().get(NetUtils.query("token", "key", stageKey, "appKey", appKey), new HttpClient.Callback() {
            // Any failure becomes a null result, so callers get null both for a failed request and
            // for a response without a token.
            @Override public void onFailure(int code, Throwable error) { callback.onResult(null); }
            @Override public void onSuccess(Map<String, String> result) { callback.onResult(result.get("token")); }
        });
    }
}
