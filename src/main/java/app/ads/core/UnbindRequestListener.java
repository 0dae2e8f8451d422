/*
 * Same handling as BindRequestListener, including storing the returned account id.
 */
package app.ads.core;

import com.movivate.AdsApi.BindCallback;

public class UnbindRequestListener extends BindRequestListener {
    public UnbindRequestListener(BindCallback callback) { super(callback); }
}
