package app.ads.check;

import android.os.*;
import java.util.*;

public class EnvironmentCheck {
    public Map<String, String> check() {
        Map<String, String> result = new HashMap<>();
        result.put("emulator", String.valueOf(Build.FINGERPRINT.startsWith("generic")));
        result.put("debugger", String.valueOf(Debug.isDebuggerConnected()));
        return result;
    }
}
