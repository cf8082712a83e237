/*
 * Payment method choices, each with an integer code; METHOD_ALL has code 2.
 */
package cn.solravik.wpsdk.bean;

public enum PayMethod {

    // 全部支付方式
    METHOD_ALL(2),

    // 支付宝支付
    METHOD_ALIPAY(1),

    // 微信支付
    METHOD_WEIXIN(0);

    PayMethod(int code){
        this.code = code;
    }

    public int code;
}
