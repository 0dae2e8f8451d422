/*
 * Holds the current account id, user info and saved user entity in one process-wide instance. save
 * replaces only the entity.
 */
package app.user;

import com.analysis.entity.UserEntity;

public class UserCache {
    private static final UserCache instance = new UserCache();
    public String accountId;
    public UserInfo userInfo;
    public UserEntity entity;
    public static UserCache getInstance() { return instance; }
    public void save(UserEntity entity) { this.entity = entity; }
}
