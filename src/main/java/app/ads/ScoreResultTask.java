/*
 * Runnable that hands a score list string and its total, both captured at construction, to the
 * listener's onSuccess when it runs, for example from a posted queue.
 */
package app.ads;

import com.movivate.AdsApi;

public class ScoreResultTask implements Runnable {
    private final AdsApi.ScoreListener listener;
    private final String list;
    private final int total;

    public ScoreResultTask(AdsApi.ScoreListener listener, String list, int total) {
        this.listener = listener;
        this.list = list;
        this.total = total;
    }

    @Override public void run() { listener.onSuccess(list, total); }
}
