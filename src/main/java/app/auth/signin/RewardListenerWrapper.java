/*
 * Passes show, reward, close and show-failed events straight to the wrapped RewardCallback, with
 * the same scene type and reward amount. A null delegate fails on the first event.
 */
package app.auth.signin;

import com.movivate.RewardCallback;

public class RewardListenerWrapper implements RewardCallback {
    private final RewardCallback callback;
    public RewardListenerWrapper(RewardCallback callback) { this.callback = callback; }
    @Override public void onShow(String sceneType) { callback.onShow(sceneType); }
    @Override public void onReward(String sceneType, int reward) { callback.onReward(sceneType, reward); }
    @Override public void onClose(String sceneType) { callback.onClose(sceneType); }
    @Override public void onShowFailed(String sceneType) { callback.onShowFailed(sceneType); }
}
