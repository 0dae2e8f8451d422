/*
 * Delivers a two-part success result, or a failure message.
 */
package app.common.callback;

public interface PairResultCallback {
    void onSuccess(Object first, Object second);
    void onFailure(String error);
}
