/*
 * Reports rewarded-video show, reward amount, close and show-failure events for a scene type.
 */
package com.movivate;

public interface RewardCallback {
    void onShow(String sceneType);
    void onReward(String sceneType, int reward);
    void onClose(String sceneType);
    void onShowFailed(String sceneType);
}
