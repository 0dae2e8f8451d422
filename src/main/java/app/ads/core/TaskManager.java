/*
 * Runs task-related server calls and remembers task statuses. Every call goes through request,
 * which wraps a success consumer and a failure consumer in an HttpClient.Callback and picks POST
 * or GET. loadTasks parses the returned task list and records each task's status in a map that
 * status later reads, so status only reflects tasks from lists already loaded.
 */
package app.ads.core;

import com.movivate.AdsApi.*;
import org.json.*;
import java.util.*;
import java.util.function.Consumer;
import app.net.HttpClient;
import app.net.util.NetUtils;
import app.user.UserCache;

public class TaskManager {
    private static final TaskManager instance = new TaskManager();
    private final Map<String, Integer> statuses = new HashMap<>();
    public static TaskManager getInstance() { return instance; }
    /**
     * Same as taskListWithKey without a stage key, and the callback gets only the tasks string.
     */
    public void taskList(TaskListCallback callback) { loadTasks(null, callback::onSuccess, callback::onFailure); }
    public void taskItem(TaskItemCallback callback) { taskItemWithKey(callback, null); }
    /**
     * Ids never seen in a loaded list give -1.
     */
    public int status(String taskId) { return statuses.containsKey(taskId) ? statuses.get(taskId) : -1; }

    public void taskListWithKey(TaskWithKeyCallback callback, String stageKey) {
        loadTasks(stageKey, tasks -> callback.onSuccess(stageKey, tasks), callback::onFailure);
    }

    public void taskItemWithKey(TaskItemCallback callback, String stageKey) {
        request(false, NetUtils.query("task/item", "key", stageKey), callback::onSuccess, callback::onFailure);
    }

    public void claimCallback(ClaimCallback callback) {
        // A non-numeric reward throws inside the success handler instead of calling onFailure.
        request(true, "task/claim", result -> callback.onSuccess(Integer.parseInt(result.get("reward"))), callback::onFailure);
    }

    public void signOut(TaskItemCallback callback) {
        request(true, "user/logout", result -> {
            // User state is cleared before the callback runs, so the callback sees a signed-out
            // cache.
            UserCache.getInstance().userInfo = null;
            UserCache.getInstance().accountId = null;
            callback.onSuccess(result);
        }, callback::onFailure);
    }

    private void loadTasks(String stageKey, Consumer<String> success, Consumer<String> failure) {
        request(false, NetUtils.query("task/list", "key", stageKey), result -> {
            try {
                JSONArray tasks = new JSONArray(result.get("tasks"));
                for (int i = 0; i < tasks.length(); i++) {
                    // Each element must be an object with a string "id" and an int "status"; a
                    // later duplicate id overwrites the earlier status.
                    statuses.put(tasks.getJSONObject(i).getString("id"), tasks.getJSONObject(i).getInt("status"));
                }
                success.accept(result.get("tasks"));
            } catch (JSONException e) {
                // A parse error partway through reports failure but keeps the statuses already
                // recorded.
                failure.accept(e.getMessage());
            }
        }, failure);
    }

    static void request(boolean post, String path, Consumer<Map<String, String>> success, Consumer<String> failure) {
        HttpClient.Callback callback = new HttpClient.Callback() {
            @Override public void onFailure(int code, Throwable error) { failure.accept(error.getMessage()); }
            @Override public void onSuccess(Map<String, String> result) { success.accept(result); }
        };
        // POST requests are sent with no body parameters.
        if (post) { HttpClient.getInstance().post(path, null, callback); } else { HttpClient.getInstance().get(path, callback); }
    }
}
