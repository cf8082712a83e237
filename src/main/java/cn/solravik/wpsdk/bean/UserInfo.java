/*
 * Serializable user record that matches one row of the users table: credentials, phone, open id,
 * token, account type, and a timestamp that UserDatabase uses for newest-first ordering. Two
 * records are equal when both username and password match. The hash uses username alone, which
 * keeps equal records hashing alike.
 */
package cn.solravik.wpsdk.bean;

import java.io.Serializable;
import java.util.Objects;

// 用户信息实体
public final class UserInfo implements Serializable {

    // 用户名
    private String username;
    // 用户密码
    private String password;
    // 用户手机
    private String phone;
    // 用户open id
    private String openId;
    // 用户令牌
    private String token;
    // 用户类型
    private AccountType accountType;
    // 时间戳
    private long timestamp = 0;

    /**
     * Leaves every field unset; loadUsers fills a record like this through the setters.
     */
    public UserInfo() {

    }

    public UserInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public final String getUsername() {
        return username;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getOpenId() {
        return openId;
    }

    public final void setOpenId(String openId) {
        this.openId = openId;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns null if the type was never set; saveUser reads its code, so the type must be set
     * before saving.
     */
    public final AccountType getAccountType() {
        return accountType;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        UserInfo user = (UserInfo) object;
        // Objects.equals counts two nulls as equal, so two records with null username and null
        // password compare equal.
        return Objects.equals(username, user.username) && Objects.equals(password, user.password);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(username);
    }

    @Override
    public final String toString() {
        return "User{" +
                "username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", phone='" + phone + '\'' +
                ", open_id='" + openId + '\'' +
                ", token='" + token + '\'' +
                ", timestamp=" + timestamp +
                ", accountType=" + accountType +
                '}';
    }
}
