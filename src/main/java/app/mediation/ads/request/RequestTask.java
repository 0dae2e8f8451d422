/*
 * Wraps an offer-wall request so the dispatcher can run it as a Runnable.
 */
package app.mediation.ads.request;

public class RequestTask implements Runnable {
    private final OfferWallRequest request;
    public RequestTask(OfferWallRequest request) { this.request = request; }
    @Override public void run() { request.execute(); }
}
