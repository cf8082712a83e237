/*
 * Login account kinds, each with a fixed integer code that the users table stores and fromCode
 * maps back.
 */
package cn.solravik.wpsdk.bean;

// 用户类型集合
public enum AccountType {

    // 微信登录
    TYPE_ACCOUNT_WEIXIN(4),

    // QQ登录
    TYPE_ACCOUNT_QQ(3),

    // 匿名登录
    TYPE_ACCOUNT_ANONYMOUS(2),

    // 手机登录
    TYPE_ACCOUNT_PHONE(1),

    // 账号登录
    TYPE_ACCOUNT_SOLRAVIK(0);

    /**
     * Codes run from 4 down to 0 in declaration order, so ordinal() does not equal code. For
     * example, TYPE_ACCOUNT_WEIXIN has ordinal 0 and code 4.
     */
    AccountType(int code){
        this.code = code;
    }

    // 根据类型码获取实例，未知类型码返回账号登录
    // @param code 类型码
    public static AccountType fromCode(int code){
        // Maps codes 0 to 4 to their constants. Any other code, such as 7 or -1, falls back to
        // TYPE_ACCOUNT_SOLRAVIK, so every loaded row gets a type.
        AccountType result;
        switch (code){
            case 0:
                result = TYPE_ACCOUNT_SOLRAVIK;
                break;
            case 1:
                result = TYPE_ACCOUNT_PHONE;
                break;
            case 2:
                result = TYPE_ACCOUNT_ANONYMOUS;
                break;
            case 3:
                result = TYPE_ACCOUNT_QQ;
                break;
            case 4:
                result = TYPE_ACCOUNT_WEIXIN;
                break;
            default:
                result = TYPE_ACCOUNT_SOLRAVIK;
                break;
        }
        return result;
    }

    public int code;
}
