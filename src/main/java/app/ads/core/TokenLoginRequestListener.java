/*
 * Login listener that inherits LoginRequestListener's handling unchanged.
 */
package app.ads.core;

import com.movivate.AdsApi.LoginCallback;

public class TokenLoginRequestListener extends LoginRequestListener {
    public TokenLoginRequestListener(LoginCallback callback) { super(callback); }
}
