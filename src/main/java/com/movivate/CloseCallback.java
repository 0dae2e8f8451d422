/*
 * Reports the outcome of closing ads for a scene type.
 */
package com.movivate;

public interface CloseCallback {
    void onClosed(String sceneType);
    void onFailed(String sceneType);
}
