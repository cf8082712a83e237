/*
 * Currency kinds, each with its code string; TYPE_OTHER carries an empty string.
 */
package cn.solravik.wpsdk.bean;

// 货币类型枚举
public enum  CurrencyType {

    // CNY
    TYPE_CNY("CNY"),

    // USD
    TYPE_USD("USD"),

    // other
    TYPE_OTHER("");

    CurrencyType(String currency){
        this.currency = currency;
    }

    public String currency;
}
