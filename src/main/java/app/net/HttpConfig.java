/*
 * Holds request settings copied once from a mutable Builder. HttpClient reads them for the base
 * URL and header values.
 */
package app.net;

public class HttpConfig {
    public final String appId, baseUrl, deviceId, channel, versionName;
    public final int versionCode;

    /**
     * Fields are final and copied here, so later changes to the Builder do not affect a built
     * config.
     */
    public HttpConfig(Builder builder) {
        appId = builder.appId;
        baseUrl = builder.baseUrl;
        deviceId = builder.deviceId;
        channel = builder.channel;
        versionName = builder.versionName;
        versionCode = builder.versionCode;
    }

    public static class Builder {
        public String appId, appSecret, baseUrl, deviceId, channel, versionName;
        public int versionCode;
        public boolean debug;
    }
}
