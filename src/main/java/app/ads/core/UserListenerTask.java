/*
 * Installs a UserListener on SdkManager. If a user id is already known, it replays it at once so a
 * late listener starts current.
 */
package app.ads.core;

import com.movivate.AdsApi.UserListener;

public class UserListenerTask implements Runnable {
    private final SdkManager manager;
    private final UserListener listener;

    public UserListenerTask(SdkManager manager, UserListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.userListener = listener;
        if (manager.userId != null) { listener.onUserChanged(manager.userId); }
    }
}
