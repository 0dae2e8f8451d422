/*
 * Turns a login response into shared user state, then reports it. The user id and token go into
 * UserCache as UserInfo, the account id into UserCache, and the user id into SdkManager. Any
 * registered UserListener hears of the change before the LoginCallback does.
 */
package app.ads.core;

import com.movivate.AdsApi.LoginCallback;
import java.util.Map;
import app.net.HttpClient;
import app.user.*;

public class LoginRequestListener implements HttpClient.Callback {
    private final LoginCallback callback;
    public LoginRequestListener(LoginCallback callback) { this.callback = callback; }
    /**
     * Failures only forward the error message; no cached state changes.
     */
    @Override public void onFailure(int code, Throwable error) { callback.onFailure(error.getMessage()); }

    @Override
    public void onSuccess(Map<String, String> result) {
        String userId = result.get("userId"), token = result.get("token");
        UserCache.getInstance().userInfo = new UserInfo(userId, token);
        UserCache.getInstance().accountId = result.get("accountId");
        SdkManager manager = SdkManager.getInstance();
        manager.userId = userId;
        if (manager.userListener != null) { manager.userListener.onUserChanged(userId); }
        callback.onSuccess(userId, token);
    }
}
