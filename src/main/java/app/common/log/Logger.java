/*
 * Sends debug messages to logcat under the AdsSdk tag only while debug is set; the not-initialized
 * warning always logs.
 */
package app.common.log;

import android.util.Log;

public class Logger {
    public static boolean debug;
    public static void d(String message) { if (debug) { Log.d("AdsSdk", message); } }
    public static void notInitialized() { Log.w("AdsSdk", "not initialized: call init first"); }
}
