package app.ads.check;

import android.os.*;
import java.io.File;
import java.util.*;

public class EnvironmentCheck {
    public Map<String, String> check() {
        Map<String, String> result = new HashMap<>();
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        result.put("emulator", String.valueOf(fingerprint.startsWith("generic") || fingerprint.contains("emulator")));
        result.put("root", String.valueOf(new File("/system/bin/su").exists() || new File("/system/xbin/su").exists()));
        result.put("debugger", String.valueOf(Debug.isDebuggerConnected()));
        return result;
    }
}
