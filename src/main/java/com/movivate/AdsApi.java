/*
 * Declares the public SDK surface as an abstract class. Nested callback interfaces carry each
 * asynchronous result, and abstract operations cover app lifecycle, init, user accounts, sign-in
 * and tasks, rewarded, full-screen, banner and offer-wall ads, ad state, remote config, reporting
 * and a signature check. Most results come back through callbacks; only the status getters,
 * isRewardReady and checkSignature return values. The test drives these methods through
 * AdsProvider, calling attach and init before anything else.
 */
package com.movivate;

import android.app.*;
import android.content.Context;
import com.movivate.bean.*;
import java.util.Map;

public abstract class AdsApi {

    /**
     * Fired as the app moves between foreground and background. The test expects onBackground
     * after its only activity pauses and stops.
     */
    public interface LifecycleCallback { void onForeground(); void onBackground(); }
    public interface InitCallback { void onReady(String deviceId, String userId); }
    public interface UserListener { void onUserChanged(String userId); }
    /**
     * onSuccess carries the user id and a token. The test expects loginWithToken to accept that
     * token and return the same user id.
     */
    public interface LoginCallback { void onSuccess(String userId, String token); void onFailure(String error); }
    public interface BindCallback { void onSuccess(String accountId); void onFailure(String error); }
    public interface TokenCallback { void onToken(String token); }
    /**
     * Unlike most callbacks here, this failure, like the sign-in count and turntable failures,
     * carries no error text.
     */
    public interface SignInCallback { void onSuccess(SignInConfig config); void onFailure(); }
    public interface SignInCountCallback { void onSuccess(int count); void onFailure(); }
    public interface TurntableListener { void onSuccess(TurntableConfig config); void onFailure(); }
    public interface ScoreListener { void onSuccess(String list, int total); void onFailure(String error); }
    public interface TaskItemCallback { void onSuccess(Map<String, String> item); void onFailure(String error); }
    public interface TaskListCallback { void onSuccess(String tasks); void onFailure(String error); }
    /**
     * Passes the stage key back together with the task list.
     */
    public interface TaskWithKeyCallback { void onSuccess(String stageKey, String tasks); void onFailure(String error); }
    public interface ClaimCallback { void onSuccess(int reward); void onFailure(String error); }
    /**
     * AdController calls onShow once its dialog is up and onClose when it is dismissed. It calls
     * onFailed with a message such as "ads disabled" or an error from the load.
     */
    public interface ShowAdCallback { void onShow(String type); void onClose(String type); void onFailed(String type, String error); }
    public interface BannerCallback { void onShow(String category); void onClick(String category); void onFailed(String category, String error); }
    public interface AdCallback { void onAdLoaded(String adType, String unitId); }
    public interface ConfigUpdateCallback { void onConfigUpdate(Map<String, String> config); }
    public interface ConfigListener { void onConfig(String key, String value); }
    public interface RemoteConfigCallback { void onSuccess(String value); void onFailure(String error); }
    public interface ConfigLoadCallback { void onSuccess(Map<String, String> config); void onFailure(String error); }
    /**
     * Failures carry an int code and a message string.
     */
    public interface HttpCallback { void onSuccess(Map<String, String> result); void onFailure(int code, String message); }
    public abstract void attach(Application application);
    public abstract void detach(Application application);
    public abstract void setAppCallback(LifecycleCallback callback);
    /**
     * Takes an Activity and the InitParams bundle. In the test, unit ids, the server URL and local
     * config options all come from these params.
     */
    public abstract void init(Activity activity, InitParams params);
    public abstract void setInitListener(InitCallback callback);
    public abstract void setUserListener(UserListener listener);
    public abstract void login(LoginCallback callback);
    public abstract void loginWithToken(LoginCallback callback, String token);
    public abstract void bind(BindCallback callback, String value);
    public abstract void unbind(BindCallback callback, String value);
    public abstract void signOut(TaskItemCallback callback);
    public abstract void fetchToken(TokenCallback callback, String stageKey);
    public abstract void signIn(SignInCallback callback);
    public abstract void signInCount(SignInCountCallback callback);
    public abstract void turntable(TurntableListener listener);
    public abstract void scoreList(ScoreListener listener);
    public abstract void taskList(TaskListCallback callback);
    public abstract void taskListWithKey(TaskWithKeyCallback callback, String stageKey);
    public abstract void taskItem(TaskItemCallback callback);
    public abstract void taskItemWithKey(TaskItemCallback callback, String stageKey);
    public abstract void claimCallback(ClaimCallback callback);
    public abstract int getTaskStatus(String taskId);
    public abstract void showRewardVideo(RewardCallback callback, String sceneType);
    public abstract boolean isRewardReady();
    /**
     * The parameter is named rewardId here, while AdController's method of the same name calls it
     * sceneType.
     */
    public abstract int getRewardStatus(String rewardId);
    public abstract void showAd(ShowAdCallback callback, Activity activity, String type, int theme, int strategy, int category);
    public abstract void showBanner(BannerCallback callback, Activity activity, String category, int adPosition, int level);
    public abstract void showOfferWall(Context context, String category, OfferWallCallback callback);
    public abstract int getOfferCount(String category);
    public abstract int getOfferStatus(String offerId);
    /**
     * NetUtils.wrap turns a null CloseCallback into a no-op one.
     */
    public abstract void closeAd(CloseCallback callback, String sceneType);
    public abstract void adCallback(AdCallback callback);
    public abstract void preload(Context context);
    public abstract void clearCache(Context context);
    public abstract void resetClick();
    public abstract void resetClose(Context context);
    public abstract void resetAdClose();
    /**
     * In AdController these return state (0 idle, 1 loading, 2 shown), mode (1 offline, 0 online),
     * status (1 enabled) and the count of shown full-screen ads.
     */
    public abstract int getAdState();
    public abstract int getAdMode();
    public abstract int getAdStatus();
    public abstract int getAdCount();
    /**
     * Offline mode turns off showing; the test expects showAd to fail once it is on.
     */
    public abstract void setOfflineMode(boolean enable);
    public abstract void pause();
    public abstract void resume();
    public abstract void log(String message);
    public abstract void setDebug(boolean enable);
    public abstract void track(String name, String exchangeId, String productId, String placementId, Map<String, String> extra);
    public abstract void configUpdate(ConfigUpdateCallback callback);
    public abstract void setConfigListener(ConfigListener listener);
    /**
     * The test expects type 0 with key "fallback" to return "local", the value it set in
     * InitParams.options.
     */
    public abstract void fetchConfig(RemoteConfigCallback callback, int type, String key);
    public abstract void loadConfig(ConfigLoadCallback callback);
    /**
     * The test expects false at first and true once a particular package is installed.
     */
    public abstract boolean checkSignature();
    /**
     * There are two report forms: a raw payload string, or a path with parameters in the same
     * shape HttpClient.post takes. The test expects the parameters to come back in the result map.
     */
    public abstract void report(String payload, HttpCallback callback);
    public abstract void report(String path, Map<String, Object> params, HttpCallback callback);
}
