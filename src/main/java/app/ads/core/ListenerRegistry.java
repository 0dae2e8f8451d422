/*
 * Keeps one shared ConfigUpdateCallback; each set replaces the previous one, and ConfigLoadTask
 * notifies it after every successful config load.
 */
package app.ads.core;

import com.movivate.AdsApi.ConfigUpdateCallback;

public class ListenerRegistry {
    private static final ListenerRegistry instance = new ListenerRegistry();
    public ConfigUpdateCallback configUpdateCallback;
    public static ListenerRegistry getInstance() { return instance; }
    public void setConfigUpdateCallback(ConfigUpdateCallback callback) { configUpdateCallback = callback; }
}
