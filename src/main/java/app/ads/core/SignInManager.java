/*
 * Loads sign-in data: loadSignIn POSTs to "signin" and builds a SignInConfig from days and reward,
 * while loadSignInCount GETs the same path and returns its count.
 */
package app.ads.core;

import com.movivate.bean.SignInConfig;
import app.common.callback.ResultCallback;

public class SignInManager {
    private static final SignInManager instance = new SignInManager();
    public static SignInManager getInstance() { return instance; }

    public void loadSignIn(ResultCallback callback) {
        TaskManager.request(true, "signin", result -> {
            SignInConfig config = new SignInConfig();
            // parseInt throws for a missing or non-numeric field; the exception is raised inside
            // the success handler and does not reach onFailure.
            config.days = Integer.parseInt(result.get("days"));
            config.reward = Integer.parseInt(result.get("reward"));
            callback.onSuccess(config);
        }, callback::onFailure);
    }

    public void loadSignInCount(ResultCallback callback) {
        TaskManager.request(false, "signin", result -> callback.onSuccess(Integer.valueOf(result.get("count"))), callback::onFailure);
    }
}
