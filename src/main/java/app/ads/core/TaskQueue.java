/*
 * Posts tasks to a Handler on the main looper, so they run on the main thread in posting order.
 */
package app.ads.core;

import android.os.*;

public class TaskQueue {
    private static final TaskQueue instance = new TaskQueue();
    private final Handler handler = new Handler(Looper.getMainLooper());
    public static TaskQueue getInstance() { return instance; }
    public void post(Runnable task) { handler.post(task); }
}
