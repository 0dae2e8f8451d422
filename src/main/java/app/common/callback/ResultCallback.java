/*
 * Delivers one untyped success result or an error message. AdController and RewardLoader ignore
 * the result and read the cache instead.
 */
package app.common.callback;

public interface ResultCallback {
    void onSuccess(Object result);
    void onFailure(String error);
}
