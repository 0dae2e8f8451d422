/*
 * Forwards each offer-wall event unchanged to the wrapped callback. The wrapped callback must be
 * non-null, because every method calls it.
 */
package app.auth.signin;

import com.movivate.OfferWallCallback;

public class OfferWallListener implements OfferWallCallback {
    private final OfferWallCallback callback;
    public OfferWallListener(OfferWallCallback callback) { this.callback = callback; }
    @Override public void onShow(String category) { callback.onShow(category); }
    @Override public void onClose(String category) { callback.onClose(category); }
    @Override public void onShowFailed(String category) { callback.onShowFailed(category); }
}
