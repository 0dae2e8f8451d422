package com.analysis.entity;

import app.user.UserInfo;

public class UserEntity {
    public final String accountId;
    public final UserInfo userInfo;
    public final String deviceId;
    public final String token;
    public final String extra;

    public UserEntity(String accountId, UserInfo userInfo, String deviceId, String token, String extra) {
        this.accountId = accountId;
        this.userInfo = userInfo;
        this.deviceId = deviceId;
        this.token = token;
        this.extra = extra;
    }
}
