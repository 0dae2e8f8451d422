/*
 * Holds a signed-in user's account id, user info, device id, token and an extra string. All are
 * final and set once in the constructor.
 */
package com.analysis.entity;

import app.user.UserInfo;

public class UserEntity {
    public final String accountId, deviceId, token, extra;
    public final UserInfo userInfo;

    public UserEntity(String accountId, UserInfo userInfo, String deviceId, String token, String extra) {
        this.accountId = accountId;
        this.userInfo = userInfo;
        this.deviceId = deviceId;
        this.token = token;
        this.extra = extra;
    }
}
