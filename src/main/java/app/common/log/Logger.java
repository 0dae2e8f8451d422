package app.common.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "AdsSdk";
    public static boolean debug;
    public static void d(String message) { if (debug) { Log.d(TAG, message); } }
    public static void notInitialized() { Log.w(TAG, "not initialized: call init first"); }
}
