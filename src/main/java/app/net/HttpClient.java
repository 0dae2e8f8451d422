/*
 * Sends requests to a configured base URL on the I/O pool and delivers every outcome on the main
 * thread. get and post share send; post form-encodes its parameters into the body. A response
 * listener hears every status code, and then the callback gets either a flat string map built from
 * the JSON body or a failure. context, config, listener and initialized are public fields set from
 * outside, and send needs initialized to be true and config to be set.
 */
package app.net;

import android.content.Context;
import android.net.Uri;
import android.os.*;
import org.json.JSONObject;
import java.io.*;
import java.net.*;
import java.util.*;
import app.common.concurrent.ThreadPools;

public class HttpClient {
    private static final HttpClient instance = new HttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    public Context context;
    public HttpConfig config;
    public Listener listener;
    public boolean initialized;

    public interface Listener { void onResponse(String path, int code); }

    public interface Callback { void onFailure(int code, Throwable error); void onSuccess(Map<String, String> result); }

    public static HttpClient getInstance() { return instance; }
    public void get(String path, Callback callback) { send(path, null, callback); }

    public void post(String path, Map<String, Object> params, Callback callback) {
        Uri.Builder form = new Uri.Builder();
        // Null values are skipped, so {a:1, b:null} encodes as a=1.
        if (params != null) { params.forEach((key, value) -> { if (value != null) { form.appendQueryParameter(key, "" + value); } }); }
        // When nothing is encoded, getEncodedQuery is null and becomes "", so the call is still
        // sent with a body.
        send(path, Objects.toString(form.build().getEncodedQuery(), ""), callback);
    }

    private void send(String path, String form, Callback callback) {
        if (!initialized) {
            // Fails with code -1 through the main handler, so callers get the same asynchronous
            // delivery as a real failure.
            main.post(() -> callback.onFailure(-1, new IllegalStateException("not initialized")));
            return;
        }
        ThreadPools.io.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(config.baseUrl + "/" + path).openConnection();
                connection.setRequestProperty("X-App-Id", config.appId);
                connection.setRequestProperty("X-Device-Id", config.deviceId);
                connection.setRequestProperty("X-Channel", config.channel);
                connection.setRequestProperty("X-Version", config.versionName + "/" + config.versionCode);
                if (form != null) {
                    // setDoOutput makes the request a POST. get passes a null form and stays a
                    // GET.
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(form.getBytes("UTF-8"));
                }
                int code = connection.getResponseCode();
                // Only 2xx codes count as success: 204 / 100 is 2, while 304 / 100 is 3.
                boolean ok = code / 100 == 2;
                Scanner scanner = new Scanner(ok ? connection.getInputStream() : connection.getErrorStream(), "UTF-8");
                // The \A delimiter makes next return the whole stream as one token. An empty
                // stream has no token, which gives "".
                String body = scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
                // This is posted before the callback on the same main handler, so the listener
                // runs first, for failures too.
                main.post(() -> { if (listener != null) { listener.onResponse(path, code); } });
                if (!ok) {
                    main.post(() -> callback.onFailure(code, new IOException(body)));
                    return;
                }
                // An empty 2xx body becomes an empty map. A body that is not a JSON object throws
                // and ends in onFailure(-1).
                JSONObject json = new JSONObject(body.isEmpty() ? "{}" : body);
                Map<String, String> result = new HashMap<>();
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // getString turns numbers and booleans into text, so every value arrives as a
                    // string.
                    result.put(key, json.getString(key));
                }
                main.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                // Connection, I/O and JSON errors all report code -1 together with the exception.
                main.post(() -> callback.onFailure(-1, e));
            }
        });
    }
}
