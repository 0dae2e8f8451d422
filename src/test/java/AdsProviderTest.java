/*
 * Runs Robolectric tests that drive a fresh AdsProvider against a local ad server, recording each
 * callback through dynamic proxies and waiting for it with next. setUp starts the server only once
 * and keeps its port in a static field. It then attaches the provider, builds an activity and
 * calls init with shared unit ids, a fallback option and the server URL. Each test calls one area
 * of the SDK and asserts the order and arguments of the callbacks it receives.
 */
import android.app.Activity;
import android.os.Looper;
import com.movivate.*;
import com.movivate.AdsApi.*;
import com.movivate.bean.SignInConfig;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.locks.LockSupport;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import app.ads.AdsProvider;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsProviderTest {
    private static int port;
    private final List<Object[]> calls = new ArrayList<>();
    /**
     * JUnit builds a new test object for each test, so every test assigns a fresh provider to
     * AdsProvider.instance.
     */
    private final AdsProvider ads = AdsProvider.instance = new AdsProvider();
    private ActivityController<Activity> controller;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for any free port, and later tests reuse the stored one.
        port = port > 0 ? port : AdServer.start(0).getAddress().getPort();
        ads.attach(RuntimeEnvironment.getApplication());
        activity = (controller = Robolectric.buildActivity(Activity.class).setup()).get();
        InitParams params = new InitParams();
        params.rewardedUnitId = params.splashUnitId = params.bannerUnitId = params.offerWallAppId = "unit";
        params.options = Collections.singletonMap("fallback", "local");
        params.serverUrl = "http://127.0.0.1:" + port;
        ads.setOfflineMode(false);
        ads.init(activity, params);
    }

    @After
    public void tearDown() { controller.pause().stop().destroy(); }

    private <T> T record(Class<T> type) {
        // Each proxy records the method name and arguments and returns null. This suits only
        // interfaces whose methods return void, as all the callbacks used here do.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> { calls.add(new Object[]{method.getName(), args}); return null; }));
    }

    private Object[] next(String method) {
        // Polls up to 500 times, 10 ms apart (about 5 s in all), idling the main looper each round
        // so that posted callbacks run.
        for (int i = 0; i < 500 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000);
        }
        // If nothing has arrived, get(0) throws. Otherwise the oldest call must match the expected
        // method; it is removed and its arguments are returned.
        assertEquals(method, calls.get(0)[0]);
        return (Object[]) calls.remove(0)[1];
    }

    @Test
    public void lifecycle() {
        ads.setAppCallback(record(LifecycleCallback.class));
        controller.pause().stop();
        next("onBackground");
    }

    @Test
    public void users() {
        ads.login(record(LoginCallback.class));
        Object[] user = next("onSuccess");
        // user[1] is the token from the first login, and reusing it must return the same user id.
        ads.loginWithToken(record(LoginCallback.class), (String) user[1]);
        assertEquals(user[0], next("onSuccess")[0]);
        // Binding with an empty value is expected to fail.
        ads.bind(record(BindCallback.class), "");
        next("onFailure");
    }

    @Test
    public void signInThenClaim() {
        ads.signIn(record(SignInCallback.class));
        assertEquals(1, ((SignInConfig) next("onSuccess")[0]).days);
        ads.claimCallback(record(ClaimCallback.class));
        assertEquals(10, next("onSuccess")[0]);
        ads.signInCount(record(SignInCountCallback.class));
        assertEquals(1, next("onSuccess")[0]);
        ads.scoreList(record(ScoreListener.class));
        assertEquals(10, next("onSuccess")[1]);
    }

    @Test
    public void rewardVideo() {
        ads.showRewardVideo(record(RewardCallback.class), "level");
        next("onShow");
        // The reward is expected only after the dialog is dismissed, and it must be 20.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(20, next("onReward")[1]);
    }

    @Test
    public void fullScreenBannerAndOffline() {
        ads.showAd(record(ShowAdCallback.class), activity, "splash", 0, 0, 1);
        next("onShow");
        ads.showBanner(record(BannerCallback.class), activity, "home", 0, 1);
        next("onShow");
        ads.closeAd(record(CloseCallback.class), "home");
        next("onClosed");
        // Once offline mode is on, the same splash request must fail.
        ads.setOfflineMode(true);
        ads.showAd(record(ShowAdCallback.class), activity, "splash", 0, 0, 1);
        next("onFailed");
    }

    @Test
    public void offerWall() {
        ads.showOfferWall(activity, "daily", record(OfferWallCallback.class));
        next("onShow");
        assertEquals(1, ads.getOfferCount("daily"));
    }

    @Test
    public void configReportAndSignature() {
        ads.fetchConfig(record(RemoteConfigCallback.class), 0, "fallback");
        assertEquals("local", next("onSuccess")[0]);
        ads.report("report", Collections.singletonMap("value", (Object) "v"), record(HttpCallback.class));
        assertEquals("v", ((Map<?, ?>) next("onSuccess")[0]).get("value"));
        assertFalse(ads.checkSignature());
        // checkSignature stays false until the shadow package manager reports one specific package
        // as installed.
        shadowOf(activity.getPackageManager()).addPackage("com.tencent.tim");
        assertTrue(ads.checkSignature());
    }
}
