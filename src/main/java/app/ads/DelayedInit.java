/*
 * Defers a config load: running the task calls provider.loadConfig with the callback captured at
 * construction, so it can be posted or scheduled.
 */
package app.ads;

import com.movivate.AdsApi;

public class DelayedInit implements Runnable {
    private final AdsProvider provider;
    private final AdsApi.ConfigLoadCallback callback;

    public DelayedInit(AdsProvider provider, AdsApi.ConfigLoadCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override public void run() { provider.loadConfig(callback); }
}
