/*
 * Implements the AdsApi facade as a lazily created singleton that fronts a set of other
 * singletons: the ad controller, task, sign-in, turntable and config managers, the event tracker,
 * the request client and the lifecycle hubs. init must run first and runs only once. It copies
 * InitParams into those singletons, builds the HTTP client config and starts the tracking, cache
 * and session work, then sets the initialized flag last. Most later methods check that flag and
 * either delegate or only call Logger.notInitialized. A few (lifecycle, tracking, callbacks, state
 * getters) delegate without the check. The context and appKey fields saved by init are read again
 * by loadConfig.
 */
package app.ads;

import app.ads.check.EnvironmentCheck;
import app.ads.check.EnvironmentCheckTask;
import app.ads.core.BindRequestListener;
import app.ads.core.ConfigLoadTask;
import app.ads.core.ConfigLoader;
import app.ads.core.ConfigStore;
import app.ads.core.ListenerRegistry;
import app.ads.core.LoginRequestListener;
import app.ads.core.SdkCore;
import app.ads.core.SdkManager;
import app.ads.core.SessionController;
import app.ads.core.SignInManager;
import app.ads.core.TaskManager;
import app.ads.core.TaskQueue;
import app.ads.core.TokenLoginRequestListener;
import app.ads.core.TurntableManager;
import app.ads.core.UnbindRequestListener;
import app.ads.core.UserListenerTask;
import app.ads.lifecycle.AppLifecycleHub;
import app.ads.module.AdsBridge;
import app.auth.signin.AdController;
import app.auth.signin.OfferWallListener;
import app.auth.signin.RewardListenerWrapper;
import app.ads.module.ad.config.AdConfig;
import app.ads.module.ad.show.AdCloseHandler;
import app.ads.module.ad.show.OfferWallAdapter;
import app.ads.module.ad.show.OfferWallManager;
import app.ads.module.ad.show.RewardVideoAdapter;
import app.ads.module.ad.show.RewardVideoManager;
import app.ads.module.ad.show.click.ClickHandler;
import app.ads.module.ad.show.close.CloseStateHandler;
import app.ads.module.request.AdsCache;
import app.ads.module.request.AdsRequester;
import app.ads.module.track.EventTracker;
import app.ads.module.track.LoadTask;
import app.ads.module.track.ReportTask;
import app.ads.module.track.ShowTask;
import app.ads.process.ProcessLifecycle;
import app.common.ActivityTracker;
import app.common.callback.CompletionCallback;
import app.common.callback.PairResultCallback;
import app.common.callback.ResultCallback;
import app.common.callback.ValueCallback;
import app.common.concurrent.ThreadPools;
import app.common.log.Logger;
import app.mediation.MediationSdk;
import app.mediation.ads.format.offerwall.OfferWallLoader;
import app.mediation.ads.format.offerwall.OfferWallRequestListener;
import app.mediation.ads.format.rewarded.RewardLoader;
import app.mediation.ads.request.OfferWallRequest;
import app.mediation.ads.request.RequestDispatcher;
import app.mediation.ads.request.RequestTask;
import app.net.HttpClient;
import app.net.HttpConfig;
import app.net.util.NetUtils;
import app.user.UserCache;
import app.user.UserInfo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.analysis.entity.UserEntity;
import com.movivate.AdsApi;
import com.movivate.CloseCallback;
import com.movivate.InitParams;
import com.movivate.OfferWallCallback;
import com.movivate.RewardCallback;
import com.movivate.bean.SignInConfig;
import com.movivate.bean.TurntableConfig;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * AdsApi 的实现类
 */
public class AdsProvider extends AdsApi {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed provider.
     */
    public static volatile AdsProvider instance;
    /**
     * Becomes true only as the final statement of init. A repeated init call then returns at once,
     * and the gated methods below check it before delegating.
     */
    public boolean initialized = false;
    /**
     * The Activity passed to init, kept as given. loadConfig later hands it to ConfigLoadTask.
     */
    public Context context;
    /**
     * The appKey from InitParams, read again by loadConfig.
     */
    public String appKey;

    /**
     * The first null test avoids taking the lock once the instance exists. The second test inside
     * the lock stops two threads that both passed the first test from each creating a provider.
     */
    public static AdsProvider getInstance() {
        if (instance == null) {
            synchronized (AdsProvider.class) {
                if (instance == null) {
                    instance = new AdsProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Registers the same application with both AppLifecycleHub and ProcessLifecycle. It does not
     * depend on init and can be called before it.
     */
    @Override
    public void attach(Application application) {
        // 注册生命周期监听
        AppLifecycleHub.getInstance().register(application);
        ProcessLifecycle.getInstance().register(application);
    }

    /**
     * Undoes only the ProcessLifecycle registration; the AppLifecycleHub registration made in
     * attach is left in place.
     */
    @Override
    public void detach(Application application) {
        // 注销进程生命周期监听
        ProcessLifecycle.getInstance().unregister(application);
    }

    /**
     * Stores the callback in AppLifecycleHub without any initialized check.
     */
    @Override
    public void setAppCallback(LifecycleCallback callback) {
        AppLifecycleHub.getInstance().setCallback(callback);
    }

    // ========================================================================
    // 初始化
    // ========================================================================

    @Override
    public void init(Activity activity, InitParams params) {
        // The guard makes init run once per process; every later call, even with different params,
        // is ignored.
        if (initialized) {
            return;
        }
        context = activity;
        this.appKey = params.appKey;
        // The process name is looked up once here and reused for both EventTracker and SdkManager
        // below.
        String processName = NetUtils.getProcessName(activity);

        ActivityTracker tracker = ActivityTracker.getInstance();
        boolean debug = params.debug;
        // Clears the tracker's started flag and copies the debug flag before the rest of the setup
        // runs.
        tracker.started = false;
        tracker.debug = debug;

        // 启动 SDK 核心模块
        SdkCore.getInstance().start(activity, params.debug);

        // 注册启动参数
        SdkCore.getInstance().setDefaults(params.appKey, params.trackingAppId, params.trackingAppKey,
                params.trackingSecret, params.channelId, params.rewardedAppId, params.rewardedAppKey,
                params.interstitialAppId, params.interstitialAppKey, params.bannerAppId, params.bannerAppKey,
                params.nativeAppId, params.nativeAppKey, params.splashAppId, params.splashAppKey,
                params.rewardedUnitId, params.interstitialUnitId, params.bannerUnitId, params.nativeUnitId,
                params.splashUnitId, params.debug);

        // 设置上报上下文：应用、appKey 与进程名
        EventTracker eventTracker = EventTracker.getInstance();
        // The tracker's context, appKey and process name are filled in before ShowTask, LoadTask
        // and ReportTask are created, because all three receive this same tracker instance.
        String key = params.appKey;
        eventTracker.context = activity;
        eventTracker.appKey = key;
        eventTracker.processName = processName;

        // 保存当前用户信息
        String deviceId = SdkManager.getInstance().deviceId;
        // Saves a snapshot of the currently cached user, built from the cached account id, user
        // info, the SdkManager device id and the token.
        UserCache cache = UserCache.getInstance();
        UserInfo info;
        // Java evaluates constructor arguments left to right, so info is assigned from
        // cache.userInfo before the token argument reads it. When no user info is cached, the
        // token argument is null instead of throwing.
        UserEntity previous = new UserEntity(
                cache.accountId,
                info = cache.userInfo,
                deviceId,
                info != null ? info.token : null,
                ""
        );
        cache.save(previous);

        // The tracking tasks start in three ways: ShowTask is run now through NetUtils.execute,
        // LoadTask is registered as an AppLifecycleHub observer, and ReportTask is deferred 30
        // seconds on the delayed pool.
        NetUtils.execute(activity, new ShowTask(eventTracker));
        AppLifecycleHub.getInstance().addObserver(new LoadTask(eventTracker));
        // 延迟 30 秒执行上报任务
        ThreadPools.delayed.after(30L, TimeUnit.SECONDS).execute(new ReportTask(eventTracker));

        // The bridge is initialized with the same appKey and debug flag; fetchToken later goes
        // through it.
        AdsBridge.getInstance().init(activity, params.appKey, params.debug);

        // Copies the caller's options map into ConfigStore as given.
        ConfigStore.getInstance().options = params.options;

        // Fills SdkManager's context, appKey and process name. The device id read above for the
        // user snapshot came from this manager before these fields were set.
        SdkManager manager = SdkManager.getInstance();
        String managerKey = params.appKey;
        manager.context = activity;
        manager.appKey = managerKey;
        manager.processName = processName;
        EnvironmentCheck check = new EnvironmentCheck();
        // The environment check runs on the io pool, so init continues without waiting for it.
        ThreadPools.io.execute(new EnvironmentCheckTask(check));
        // The cast picks the CompletionCallback overload; passing null means no completion is
        // reported back to init.
        manager.sync((CompletionCallback) null);

        // 配置请求器，未传入服务地址时使用默认地址
        AdsRequester requester = AdsRequester.getInstance();
        // Only the server URL has a fallback. Null or empty serverUrl keeps the default base URL;
        // for example an empty string leaves baseUrl at the default, while any non-empty value
        // replaces it.
        String serverUrl = params.serverUrl;
        String serverAppId = params.serverAppId;
        String serverAppSecret = params.serverAppSecret;
        boolean requestDebug = params.debug;
        requester.context = activity;
        requester.appId = serverAppId;
        requester.appSecret = serverAppSecret;
        requester.debug = requestDebug;
        requester.baseUrl = "https://api.adserver.example";
        if (!TextUtils.isEmpty(serverUrl)) {
            requester.baseUrl = serverUrl;
        }

        // 初始化网络请求客户端
        String requestDeviceId = SdkManager.getInstance().deviceId;
        // An empty or null channel from AppLifecycleHub is sent to the HTTP config as the literal
        // "unknown".
        String channel = AppLifecycleHub.getInstance().getChannel();
        String channelName = TextUtils.isEmpty(channel) ? "unknown" : channel;
        HttpClient client = HttpClient.getInstance();
        // The client's context and listener are read from the requester, so the requester fields
        // must already be set when this runs.
        Context clientContext = requester.context;
        HttpClient.Listener listener = requester.listener;
        // The builder takes appId, appSecret, baseUrl and debug from the requester just configured
        // above, plus the device id and resolved channel.
        HttpConfig.Builder builder = new HttpConfig.Builder();
        builder.appId = requester.appId;
        builder.appSecret = requester.appSecret;
        builder.baseUrl = requester.baseUrl;
        builder.deviceId = requestDeviceId;
        builder.channel = channelName;
        // Version code and name are fixed constants here, not read from InitParams.
        builder.versionCode = 29;
        builder.versionName = "1.5.8";
        builder.debug = requester.debug;
        HttpConfig config = new HttpConfig(builder);
        client.context = clientContext;
        client.config = config;
        client.listener = listener;
        // The client's fields are assigned directly, and its initialized flag is set only after
        // context, config and listener are in place.
        client.initialized = true;

        // The ad cache starts only once the HTTP client is configured.
        AdsCache.getInstance().start();

        // AdController receives the same keys as SdkCore.setDefaults plus the offer wall app id
        // and key. Its enabled flag is what the show and close methods below test.
        AdController.getInstance().init(activity, params.appKey, params.trackingAppId, params.trackingAppKey,
                params.trackingSecret, params.channelId, params.rewardedAppId, params.rewardedAppKey,
                params.interstitialAppId, params.interstitialAppKey, params.bannerAppId, params.bannerAppKey,
                params.nativeAppId, params.nativeAppKey, params.splashAppId, params.splashAppKey,
                params.offerWallAppId, params.offerWallAppKey,
                params.rewardedUnitId, params.interstitialUnitId, params.bannerUnitId, params.nativeUnitId,
                params.splashUnitId, params.debug);

        // The session controller is the last module started before the provider marks itself
        // initialized.
        SessionController.getInstance().start();

        // Set last, so if any earlier step throws, the flag stays false and a later init call
        // reruns the whole sequence.
        initialized = true;
    }

    @Override
    public void taskItemWithKey(TaskItemCallback callback, String stageKey) {
        // Delegates to TaskManager without checking initialized, unlike taskList and
        // claimCallback.
        TaskManager.getInstance().taskItemWithKey(callback, stageKey);
    }

    @Override
    public void signIn(SignInCallback callback) {
        // signIn is not gated by initialized; the loaded result is cast to SignInConfig.
        SignInManager api = SignInManager.getInstance();
        api.loadSignIn(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // A result that is not a SignInConfig makes this cast throw a ClassCastException
                // inside the callback.
                SignInConfig data = (SignInConfig) result;
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(String error) {
                // The error text from the loader is dropped, because SignInCallback.onFailure
                // takes no argument.
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    @Override
    public void signInCount(SignInCountCallback callback) {
        SignInManager.getInstance().loadSignInCount(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // A success is not passed straight to the caller; it is wrapped in ScoreCallback
                // and posted through ConfigLoader, while a failure is reported directly on the
                // loader's callback.
                Integer data = (Integer) result;
                if (callback != null) {
                    ConfigLoader.getInstance().post(new ScoreCallback(callback, data));
                }
            }

            @Override
            public void onFailure(String error) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    @Override
    public void signOut(TaskItemCallback callback) {
        // Gated by initialized; otherwise only Logger.notInitialized runs and the callback is
        // never called.
        if (initialized) {
            TaskManager.getInstance().signOut(callback);
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public void fetchToken(final TokenCallback callback, final String stageKey) {
        if (initialized) {
            // The bridge delivers an untyped value that is cast to String. A null callback is
            // tolerated, and the token is simply dropped.
            AdsBridge.getInstance().fetchToken(new ValueCallback() {
                @Override
                public void onResult(Object value) {
                    String token = (String) value;
                    if (callback != null) {
                        callback.onToken(token);
                    }
                }
            }, stageKey);
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public void login(LoginCallback callback) {
        if (initialized) {
            // Sends request code 0 with no value, wrapped in a LoginRequestListener.
            NetUtils.request(new LoginRequestListener(callback), 0, null);
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public void loginWithToken(LoginCallback callback, String token) {
        if (initialized) {
            // Same path as login, but with request code 1, the caller's token and a
            // TokenLoginRequestListener.
            NetUtils.request(new TokenLoginRequestListener(callback), 1, token);
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public void bind(BindCallback callback, String value) {
        if (initialized) {
            // Request code 2 carries the caller's value with a BindRequestListener.
            NetUtils.request(new BindRequestListener(callback), 2, value);
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public void unbind(BindCallback callback, String value) {
        if (initialized) {
            // Request code 3 carries the value with an UnbindRequestListener and reuses the
            // BindCallback type.
            NetUtils.request(new UnbindRequestListener(callback), 3, value);
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public void showRewardVideo(RewardCallback callback, String sceneType) {
        if (initialized) {
            // When AdController is disabled, onShowFailed is called synchronously with the scene
            // type and no load is attempted.
            if (!AdController.getInstance().enabled) {
                if (callback != null) {
                    callback.onShowFailed(sceneType);
                }
            } else {
                RewardVideoManager mgr = RewardVideoManager.getInstance();
                // A null callback becomes a null listener, so RewardVideoAdapter receives null
                // instead of a wrapper.
                RewardListenerWrapper listener = (callback == null)
                        ? null
                        : new RewardListenerWrapper(callback);
                mgr.log("rewardedVideo show", sceneType);
                // The extra parameters given to the loader contain only the scene type.
                java.util.Map<String, String> extraParams = new java.util.HashMap<String, String>();
                extraParams.put("sceneType", sceneType);
                // The show is tracked before loading starts, using the rewarded unit id from
                // AdConfig and the "rewarded" type string.
                EventTracker.getInstance().trackAd(sceneType, null,
                        AdConfig.getInstance().rewardedUnitId, "rewarded", true, null);
                RewardLoader loader = RewardLoader.get(AdConfig.getInstance().rewardedUnitId);
                // The manager's rewarded flag is cleared before each load so that a reward from an
                // earlier show does not carry into this one.
                mgr.rewarded = false;
                loader.load(new RewardVideoAdapter(mgr, listener, sceneType), extraParams);
            }
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public void taskItem(TaskItemCallback callback) {
        // Not gated by initialized.
        TaskManager.getInstance().taskItem(callback);
    }

    @Override
    public void claimCallback(ClaimCallback callback) {
        if (initialized) {
            // Gated by initialized; otherwise only Logger.notInitialized runs.
            TaskManager.getInstance().claimCallback(callback);
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public void log(String message) {
        // log, setDebug, resume and pause all forward to AdController without any initialized
        // check.
        AdController.getInstance().log(message);
    }

    @Override
    public void setDebug(boolean enable) {
        AdController.getInstance().setDebug(enable);
    }

    @Override
    public void resume() {
        AdController.getInstance().resume();
    }

    @Override
    public void pause() {
        AdController.getInstance().pause();
    }

    @Override
    public void clearCache(Context context) {
        // Delegates to AdController.preloadBanner with a null callback and the given context.
        AdController.getInstance().preloadBanner((BannerCallback) null, context);
    }

    @Override
    public void adCallback(AdCallback callback) {
        // Stores the callback in AdsCache without checking initialized.
        AdsCache.getInstance().setAdCallback(callback);
    }

    @Override
    public void showBanner(BannerCallback callback, Activity activity, String category, int adPosition, int level) {
        if (initialized) {
            // Forwards all banner arguments unchanged to AdController.
            AdController.getInstance().showBanner(callback, activity, category, adPosition, level);
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public boolean isRewardReady() {
        // Returns false in two cases, before init and when AdController is disabled; only
        // otherwise does it ask RewardVideoManager.
        if (initialized) {
            if (!AdController.getInstance().enabled) {
                return false;
            }
            return RewardVideoManager.getInstance().isReady();
        }
        Logger.notInitialized();
        return false;
    }

    @Override
    public void showAd(ShowAdCallback callback, Activity activity, String type, int theme, int strategy, int category) {
        if (initialized) {
            // Forwards all arguments unchanged to AdController.
            AdController.getInstance().showAd(callback, activity, type, theme, strategy, category);
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public void showOfferWall(Context context, String category, final OfferWallCallback callback) {
        if (initialized) {
            // When disabled, the caller hears onShowFailed with the category at once, matching
            // showRewardVideo.
            if (!AdController.getInstance().enabled) {
                if (callback != null) {
                    callback.onShowFailed(category);
                }
            } else {
                OfferWallManager offerlog = OfferWallManager.getInstance();
                // A null callback again becomes a null listener inside the adapter.
                OfferWallListener listener = (callback == null)
                        ? null
                        : new OfferWallListener(callback);

                offerlog.log("offerWall show", category);
                // The show is tracked before the loader is fetched, with the offer wall unit id
                // and the "offerwall" type string.
                EventTracker.getInstance().trackAd(category, null,
                        AdConfig.getInstance().offerWallUnitId, "offerwall", true, null);
                OfferWallLoader offerLoader = OfferWallLoader.get(context, AdConfig.getInstance().offerWallUnitId);
                OfferWallAdapter adapter = new OfferWallAdapter(offerlog, listener);
                // 上一次加载未结束时直接返回失败
                if (offerLoader.loading) {
                    // While a previous load is still marked as loading, a failure with code 2 is
                    // reported under the old requestId, and the adapter's onShowFailed is called.
                    // The loader's fields are left unchanged, so the earlier request keeps
                    // running.
                    MediationSdk.getInstance().getReporter().reportFailure(offerLoader.unitId, offerLoader.adType,
                            2, "loop before is not end", offerLoader.requestId);
                    adapter.onShowFailed(category, "loop before is not end");
                } else {
                    // Marks the loader busy and stores the scene, a fresh random UUID as
                    // requestId, and the adapter as listener, all before reportStart, so that the
                    // start report and later results share this id.
                    offerLoader.loading = true;
                    offerLoader.sceneType = category;
                    offerLoader.requestId = UUID.randomUUID().toString();
                    offerLoader.listener = adapter;
                    String requestId = offerLoader.requestId;
                    MediationSdk.getInstance().getReporter().reportStart(offerLoader.unitId, offerLoader.adType,
                            requestId);
                    // Loading needs a non-null context and a non-empty unit id; otherwise the
                    // loader's onLoadFailed reports that the unit id is empty.
                    if (offerLoader.context != null && !TextUtils.isEmpty(offerLoader.unitId)) {
                        // Without a network connection the failure goes through onLoadFailed with
                        // the new requestId, and no request is sent.
                        if (!NetUtils.isNetworkAvailable(offerLoader.context)) {
                            offerLoader.onLoadFailed("No network", offerLoader.requestId);
                        } else {
                            // The request is bound to the loader through OfferWallRequestListener
                            // and handed to RequestDispatcher inside a RequestTask.
                            OfferWallRequest request = new OfferWallRequest(offerLoader.unitId, offerLoader.adType,
                                    new OfferWallRequestListener(offerLoader));
                            RequestDispatcher.getInstance().submit(new RequestTask(request));
                        }
                    } else {
                        offerLoader.onLoadFailed("adUnitId is empty", offerLoader.requestId);
                    }
                }
            }
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public int getAdState() {
        // Returns AdController's state without checking initialized.
        return AdController.getInstance().getAdState();
    }

    @Override
    public void track(String name, String exchangeId, String productId,
                                String placementId, Map<String, String> extra) {
        // Forwards to EventTracker without checking initialized, so events sent before init reach
        // a tracker whose context and appKey are still unset.
        EventTracker.getInstance().track(name, exchangeId, productId, placementId, extra);
    }

    @Override
    public void closeAd(CloseCallback callback, String sceneType) {
        if (initialized) {
            // When disabled, onFailed is called with the scene type and AdCloseHandler is not
            // touched.
            if (!AdController.getInstance().enabled) {
                if (callback != null) {
                    callback.onFailed(sceneType);
                }
            } else {
                AdCloseHandler closeHandler = AdCloseHandler.getInstance();
                // The callback is wrapped by NetUtils.wrap, and the second argument is passed as
                // null.
                closeHandler.close(sceneType, null, NetUtils.wrap(callback));
            }
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public void resetClick() {
        // Resets click state only while AdController is enabled; otherwise the call does nothing.
        if (AdController.getInstance().enabled) {
            ClickHandler.getInstance().reset();
        }
    }

    @Override
    public void resetClose(Context context) {
        // Resets AdController first and then preloads an ad and a banner with null callbacks, in
        // that order; none of this is gated by initialized.
        AdController.getInstance().reset();
        AdController.getInstance().preloadAd((ShowAdCallback) null, context);
        AdController.getInstance().preloadBanner((BannerCallback) null, context);
    }

    @Override
    public int getAdMode() {
        // Returns AdController's mode without checking initialized.
        return AdController.getInstance().getAdMode();
    }

    @Override
    public void resetAdClose() {
        // Like resetClick, acts only while AdController is enabled.
        if (AdController.getInstance().enabled) {
            CloseStateHandler.getInstance().reset();
        }
    }

    @Override
    public void setOfflineMode(boolean enable) {
        // Forwards the offline flag to AdController without checking initialized.
        AdController.getInstance().setOfflineMode(enable);
    }

    @Override
    public void configUpdate(ConfigUpdateCallback callback) {
        // Stored in ListenerRegistry; works before init.
        ListenerRegistry.getInstance().setConfigUpdateCallback(callback);
    }

    @Override
    public void setConfigListener(ConfigListener listener) {
        if (initialized) {
            // Gated by initialized; before init, the listener is not stored anywhere.
            ConfigLoader.getInstance().setConfigListener(listener);
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public void fetchConfig(RemoteConfigCallback callback, int type, String key) {
        if (initialized) {
            // Gated by initialized; type and key are passed through unchanged.
            ConfigLoader.getInstance().fetchConfig(callback, type, key);
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public void setUserListener(UserListener listener) {
        SdkManager manager = SdkManager.getInstance();
        // SdkManager.context is non-null only after init has set it. Then the listener is applied
        // through a UserListenerTask posted to TaskQueue; before that it is only kept in the
        // manager's userListener field.
        if (manager.context != null) {
            TaskQueue.getInstance().post(new UserListenerTask(manager, listener));
        } else {
            manager.userListener = listener;
        }
    }

    @Override
    public void setInitListener(InitCallback callback) {
        SdkManager manager = SdkManager.getInstance();
        // Each call replaces any earlier init listener with a new InitListener wrapper.
        manager.initListener = new InitListener(callback);
        // 标识已就绪时立即回调
        if (!TextUtils.isEmpty(manager.deviceId) && !TextUtils.isEmpty(manager.userId)) {
            manager.initListener.onReady(manager.deviceId, manager.userId);
        }
    }

    @Override
    public int getTaskStatus(String taskId) {
        return AdController.getInstance().getTaskStatus(taskId);
    }

    @Override
    public void preload(Context context) {
        AdController.getInstance().preloadAd((ShowAdCallback) null, context);
    }

    @Override
    public int getOfferCount(String category) {
        return AdController.getInstance().getOfferCount(category);
    }

    @Override
    public int getAdStatus() {
        return AdController.getInstance().getAdStatus();
    }

    @Override
    public void loadConfig(final ConfigLoadCallback callback) {
        // After init, ConfigLoadTask runs through NetUtils.execute with SdkManager's context, the
        // saved Activity and appKey.
        if (initialized) {
            SdkManager manager = SdkManager.getInstance();
            Context appContext = context;
            String key = this.appKey;
            NetUtils.execute(manager.context, new ConfigLoadTask(manager, callback, appContext, key));
        } else {
            // 未初始化时 1 秒后重试
            ThreadPools.delayed.after(1L, TimeUnit.SECONDS)
                    .execute(new DelayedInit(this, callback));
        }
    }

    @Override
    public int getRewardStatus(String rewardId) {
        // getRewardStatus, getOfferStatus and getAdCount forward to AdController without checking
        // initialized.
        return AdController.getInstance().getRewardStatus(rewardId);
    }

    @Override
    public int getOfferStatus(String offerId) {
        return AdController.getInstance().getOfferStatus(offerId);
    }

    @Override
    public int getAdCount() {
        return AdController.getInstance().getAdCount();
    }

    @Override
    public void taskList(TaskListCallback callback) {
        if (initialized) {
            // Gated by initialized; otherwise only Logger.notInitialized runs.
            TaskManager.getInstance().taskList(callback);
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public void taskListWithKey(TaskWithKeyCallback callback, String stageKey) {
        if (initialized) {
            // Gated by initialized; the stage key is passed through unchanged.
            TaskManager.getInstance().taskListWithKey(callback, stageKey);
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public void turntable(TurntableListener listener) {
        if (initialized) {
            // Gated by initialized, unlike signIn; the result is cast to TurntableConfig, and the
            // error text is dropped on failure.
            TurntableManager.getInstance().loadTurntable(new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    TurntableConfig config = (TurntableConfig) result;
                    if (listener != null) {
                        listener.onSuccess(config);
                    }
                }

                @Override
                public void onFailure(String error) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                }
            });
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public void scoreList(ScoreListener listener) {
        if (initialized) {
            // The loader returns two untyped values, cast here to a String and an Integer.
            TurntableManager.getInstance().loadScores(new PairResultCallback() {
                @Override
                public void onSuccess(Object first, Object second) {
                    String value = (String) first;
                    Integer score = (Integer) second;
                    if (listener != null) {
                        // Success is posted through ConfigLoader as a ScoreResultTask, as in
                        // signInCount.
                        ConfigLoader.getInstance().post(new ScoreResultTask(listener, value, score));
                    }
                }

                @Override
                public void onFailure(String error) {
                    if (listener != null) {
                        // Unlike signIn and turntable, the error text is passed on to the listener
                        // directly.
                        listener.onFailure(error);
                    }
                }
            });
        } else {
            Logger.notInitialized();
        }
    }

    @Override
    public boolean checkSignature() {
        if (initialized) {
            // Passes SdkManager's context and a JSON object mapping package names to string values
            // to NetUtils.checkSignatures, and returns its result; several entries map to "0".
            return NetUtils.checkSignatures(SdkManager.getInstance().context,
                    "{\n" +
                    "  \"com.luckyroulette.android\": \"iHGqIAzyxdXPrLqbsDmT1kLk72M=\",\n" +
                    "  \"com.lucktastic.scratch\": \"I6Y2RpIdhYuo6YjSLu+Csoo6qi8=\",\n" +
                    "  \"com.tencent.tim\": \"0\",\n" +
                    "  \"com.eg.android.AlipayGphone\": \"hA80Og78Mlugv3XayDXk1YcDNDU=\",\n" +
                    "  \"com.alibaba.android.rimet\": \"0\",\n" +
                    "  \"com.cashgo.android\": \"i9KXiTQlePW8lP9r8jYQB9Kq4PQ=\",\n" +
                    "  \"com.luckyspin.android\": \"mPr5rfM6Yh/JA1d3ZrNlvAK4BCA=\",\n" +
                    "  \"com.fortmasongames.confetti\": \"I2kEmAOonZICHB7nfQTxeafLkEQ=\",\n" +
                    "  \"com.luckygo.android\": \"ATyZP5sMdTpyGCr/dIZkuhfbh44=\",\n" +
                    "  \"com.sina.weibo\": \"0\",\n" +
                    "  \"com.mluckyslot.android\": \"RewQ+/CB7r4oGskhnv2pu2S7djc=\",\n" +
                    "  \"com.luckyapp.winner\": \"dWycKT4/sTsfvfhgGWTbpruLnzw=\",\n" +
                    "  \"com.tencent.mm\": \"zIDXaqn+lOwgXvDDNr/EJFltopA=\",\n" +
                    "  \"com.tencent.wework\": \"0\",\n" +
                    "  \"com.ss.android.article.news\": \"0\",\n" +
                    "  \"com.luckyday.android\": \"rrc+w/HK51A8OaEdZ18V4wyml2w=\",\n" +
                    "  \"com.tencent.mobileqq\": \"WsLRAC8rush8oOwQAlxsoDz1h00=\",\n" +
                    "  \"com.luckyscratchapp.free.scratchers.winrealmoney.lucky.day\": \"I2kEmAOonZICHB7nfQTxeafLkEQ=\",\n" +
                    "  \"com.ss.android.ugc.aweme\": \"0\",\n" +
                    "  \"com.luckywinner.android\": \"U0H1VaKWY+/c2FiNYOIk8BphqRM=\",\n" +
                    "  \"com.luckyday.app\": \"PdB8lGjq1NbAj2jK3psE3PXYKUU=\",\n" +
                    "  \"com.taobao.taobao\": \"0\",\n" +
                    "  \"com.kaixin.shop\": \"NTAt4Z6htOjdk6e3LsV2UmJkqrs=\"\n" +
                    "}");
        } else {
            // Before init this only logs, and the method falls through to return false.
            Logger.notInitialized();
        }
        return false;
    }

    @Override
    public void report(String payload, HttpCallback callback) {
        // Sends the payload through the requester's get and adapts HttpClient.Callback to the
        // caller's HttpCallback. On failure, only the status code and the Throwable's message are
        // passed on.
        AdsRequester.getInstance().get(payload, new HttpClient.Callback() {
            @Override
            public void onFailure(int code, Throwable error) {
                // getMessage may be null for some Throwables, and that null is passed on as is.
                callback.onFailure(code, error.getMessage());
            }

            @Override
            public void onSuccess(Map<String, String> result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void report(String path, Map<String, Object> params,
                                HttpCallback callback) {
        // POST form of report: the path and parameter map go to the requester's post, and the
        // results are adapted the same way as in the GET form.
        AdsRequester.getInstance().post(path, params,
                new HttpClient.Callback() {
                    @Override
                    public void onFailure(int code, Throwable error) {
                        callback.onFailure(code, error.getMessage());
                    }

                    @Override
                    public void onSuccess(Map<String, String> result) {
                        callback.onSuccess(result);
                    }
                });
    }
}
