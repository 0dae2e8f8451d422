/*
 * Reports two device facts as the strings "true" or "false": an emulator guess and whether a
 * debugger is attached.
 */
package app.ads.check;

import android.os.*;
import java.util.*;

public class EnvironmentCheck {
    public Map<String, String> check() {
        Map<String, String> result = new HashMap<>();
        // True when the build fingerprint starts with "generic".
        result.put("emulator", "" + Build.FINGERPRINT.startsWith("generic"));
        result.put("debugger", "" + Debug.isDebuggerConnected());
        return result;
    }
}
