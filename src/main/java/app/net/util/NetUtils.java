/*
 * Gathers static helpers for the networking layer: process lookup, main-looper posting, a
 * connectivity check, user endpoint posts, a no-op close callback, an installed-package signature
 * check and query-string building.
 */
package app.net.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.*;
import android.net.*;
import android.os.*;
import android.util.Base64;
import com.movivate.CloseCallback;
import org.json.*;
import java.security.MessageDigest;
import java.util.*;
import app.net.HttpClient;

public class NetUtils {
    private static final String[] USER_PATHS = {"user/login", "user/token", "user/bind", "user/unbind"};

    public static String getProcessName(Context context) {
        for (ActivityManager.RunningAppProcessInfo process
                : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            // Returns null when no running process has this process id.
            if (process.pid == android.os.Process.myPid()) { return process.processName; }
        }
        return null;
    }

    /**
     * Posts the task to the looper of the given context, so it runs later rather than inline.
     */
    public static void execute(Context context, Runnable task) { new Handler(context.getMainLooper()).post(task); }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * kind indexes USER_PATHS: 0 login, 1 token, 2 bind, 3 unbind. Any other value throws
     * ArrayIndexOutOfBoundsException before a request is made. A null value sends an empty form,
     * because post drops null values.
     */
    public static void request(HttpClient.Callback callback, int kind, String value) {
        HttpClient.getInstance().post(USER_PATHS[kind], Collections.singletonMap("value", value), callback);
    }

    public static CloseCallback wrap(CloseCallback callback) {
        // Returns the given callback, or a do-nothing callback in place of null, so callers can
        // invoke the result without a null check.
        return callback != null ? callback : new CloseCallback() {
            @Override public void onClosed(String sceneType) { }
            @Override public void onFailed(String sceneType) { }
        };
    }

    @SuppressWarnings("deprecation")
    public static boolean checkSignatures(Context context, String json) {
        JSONObject packages;
        try {
            packages = new JSONObject(json);
        } catch (JSONException e) {
            return false;
        }
        for (Iterator<String> names = packages.keys(); names.hasNext(); ) {
            String name = names.next(), value = packages.optString(name);
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(name, PackageManager.GET_SIGNATURES);
                if ("0".equals(value) || value.equals(Base64.encodeToString(
                        MessageDigest.getInstance("SHA-1").digest(info.signatures[0].toByteArray()), Base64.NO_WRAP))) {
                    return true;
                }
            } catch (Exception notInstalledOrUnsigned) {
            }
        }
        return false;
    }

    public static String query(String path, String... pairs) {
        Uri.Builder builder = Uri.parse(path).buildUpon();
        // pairs alternate key and value and must have an even length. A null value drops its pair,
        // so query("offerwall", "unitId", "u", "adType", null) gives offerwall?unitId=u.
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) { builder.appendQueryParameter(pairs[i], pairs[i + 1]); }
        }
        return builder.build().toString();
    }
}
