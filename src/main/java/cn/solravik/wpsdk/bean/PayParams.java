/*
 * Serializable payment request data, filled through public fields or ParamsBuilder and read back
 * through getters; only sid has a setter.
 */
package cn.solravik.wpsdk.bean;

import java.io.Serializable;

public class PayParams implements Serializable {

    public String productid;
    /**
     * Holds the enum constant, not the code string; the constant's currency field gives the
     * string, for example "CNY".
     */
    public CurrencyType currency;
    public int level;
    public int cid;
    /**
     * Starts as an empty string rather than null, so getSid returns a non-null value until sid is
     * changed.
     */
    public String sid = "";
    public double totalmoney;
    public String other_param;
    public String productid_name;
    public String channelid;

    public PayParams() {}

    public String getChannelid() {
        return channelid;
    }

    public int getCid() {
        return cid;
    }

    public CurrencyType getCurrency() {
        return currency;
    }

    public int getLevel() {
        return level;
    }

    public String getOther_param() {
        return other_param;
    }

    public String getProductid() {
        return productid;
    }

    public String getProductid_name() {
        return productid_name;
    }

    public String getSid() {
        return sid;
    }

    public double getTotalmoney() {
        return totalmoney;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public String toString() {
        // Prints every field, quoting the string values and printing currency by its enum name, or
        // null if it was never set.
        return "支付信息:{" +
                "productid='" + productid + '\'' +
                ", currency=" + currency +
                ", level=" + level +
                ", cid=" + cid +
                ", totalmoney=" + totalmoney +
                ", other_param='" + other_param + '\'' +
                ", productid_name='" + productid_name + '\'' +
                ", channelid='" + channelid + '\'' +
                ", sid='" + sid + '\'' +
                '}';
    }
}
