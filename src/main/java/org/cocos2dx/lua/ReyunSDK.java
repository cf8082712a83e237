/*
 * Thin static wrappers that pass analytics events straight to ReYunTrack, with arguments
 * unchanged. They are package-private, so only classes in org.cocos2dx.lua can call them.
 */
package org.cocos2dx.lua;

import com.reyun.sdk.ReYunTrack;

    public class ReyunSDK {
        static  void initReyun(AppActivity appactivity)
        {
            // An empty string is passed as the channel id.
            ReYunTrack.initWithKeyAndChannelId(appactivity,"YOUR_REYUN_APP_KEY","");
        }
    
        static void reyunRegister(String accountid)
        {
            ReYunTrack.setRegisterWithAccountID(accountid);
        }
    
        static void reyunLogin(String accountid)
        {
            ReYunTrack.setLoginSuccessBusiness(accountid);
        }
    
        /**
         * Takes the same four arguments as reyunPayment, so one order id can be reported through
         * both calls.
         */
        static void reyunPaymentStart(String orderId,String channel,String payType,float price)
        {
            ReYunTrack.setPaymentStart(orderId,channel,payType,price);
        }
    
        static void reyunPayment(String orderId,String channel,String payType,float price)
        {
            ReYunTrack.setPayment(orderId,channel,payType,price);
        }
    
        static void reyunEvent(String eventName)
        {
            ReYunTrack.setEvent(eventName);
        }
    
        static void reyunExit()
        {
            ReYunTrack.exitSdk();
        }
    }
