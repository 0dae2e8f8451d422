/*
 * Pairs a user id with its token; both fields stay mutable.
 */
package app.user;

public class UserInfo {
    public String userId;
    public String token;

    public UserInfo(String userId, String token) { this.userId = userId; this.token = token; }
}
