/*
 * Runnable that delivers a sign-in count fixed at construction to the callback's onSuccess when it
 * runs, for example from a queued post.
 */
package app.ads;

import com.movivate.AdsApi;

public class ScoreCallback implements Runnable {
    private final AdsApi.SignInCountCallback callback;
    private final int count;

    public ScoreCallback(AdsApi.SignInCountCallback callback, int count) {
        this.callback = callback;
        this.count = count;
    }

    @Override public void run() { callback.onSuccess(count); }
}
