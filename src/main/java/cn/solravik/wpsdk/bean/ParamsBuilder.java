/*
 * Fluent builder that fills one PayParams through chained setters, each returning this, and hands
 * that object out from build().
 */
package cn.solravik.wpsdk.bean;

public class ParamsBuilder {

    private PayParams params;

    /**
     * Fields never set keep the PayParams defaults: null for references, 0 for numbers, and an
     * empty sid.
     */
    public ParamsBuilder(){
        this.params = new PayParams();
    }


    /**
     * Returns the held instance itself, so setters called after build() still change the PayParams
     * already returned.
     */
    public PayParams build(){
        return params;
    }


    public ParamsBuilder channelid(String channelid){
        this.params.channelid = channelid;
        return this;
    }

    public ParamsBuilder cid(int cid){
        this.params.cid = cid;
        return this;
    }

    public ParamsBuilder currency(CurrencyType currency){
        this.params.currency = currency;
        return this;
    }

    public ParamsBuilder level(int level){
        this.params.level = level;
        return this;
    }

    public ParamsBuilder money(double totalmoney){
        this.params.totalmoney = totalmoney;
        return this;
    }

    public ParamsBuilder otherParam(String other_param){
        this.params.other_param = other_param;
        return this;
    }

    public ParamsBuilder productName(String productid_name){
        this.params.productid_name = productid_name;
        return this;
    }

    public ParamsBuilder productid(String productid){
        this.params.productid = productid;
        return this;
    }

    public ParamsBuilder sid(String sid){
        this.params.sid = sid;
        return this;
    }

}
