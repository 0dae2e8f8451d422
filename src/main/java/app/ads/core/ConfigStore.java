/*
 * Holds the shared options map; it may be null, and ConfigLoader checks for that.
 */
package app.ads.core;

import java.util.Map;

public class ConfigStore {
    private static final ConfigStore instance = new ConfigStore();
    public Map<String, String> options;
    public static ConfigStore getInstance() { return instance; }
}
