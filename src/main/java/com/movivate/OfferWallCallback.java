/*
 * Reports offer-wall show, close and show-failure events for a category.
 */
package com.movivate;

public interface OfferWallCallback {
    void onShow(String category);
    void onClose(String category);
    void onShowFailed(String category);
}
