/*
 * Holds request settings and forwards get and post to the shared HttpClient unchanged. Its
 * listener logs each path with its status code through Logger.
 */
package app.ads.module.request;

import android.content.Context;
import java.util.Map;
import app.common.log.Logger;
import app.net.HttpClient;

public class AdsRequester {
    private static final AdsRequester instance = new AdsRequester();
    public Context context;
    public String appId, appSecret, baseUrl;
    public boolean debug;
    public final HttpClient.Listener listener = (path, code) -> Logger.d(path + " -> " + code);
    public static AdsRequester getInstance() { return instance; }
    public void get(String path, HttpClient.Callback callback) { HttpClient.getInstance().get(path, callback); }

    public void post(String path, Map<String, Object> params, HttpClient.Callback callback) {
        HttpClient.getInstance().post(path, params, callback);
    }
}
