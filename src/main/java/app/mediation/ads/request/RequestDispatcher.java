/*
 * Runs submitted request tasks on the shared cached I/O pool, so a task does not wait for earlier
 * ones.
 */
package app.mediation.ads.request;

import app.common.concurrent.ThreadPools;

public class RequestDispatcher {
    private static final RequestDispatcher instance = new RequestDispatcher();
    public static RequestDispatcher getInstance() { return instance; }
    public void submit(RequestTask task) { ThreadPools.io.execute(task); }
}
