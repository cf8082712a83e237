/*
 * Connects the Lua game layer to WPGameSDK for login, logout, user center and payment, and reports
 * the device id, network type and system language. init stores the activity and registers one
 * shared listener. SDK callbacks update the static session fields and call global Lua functions on
 * the GL thread, while the entry points post SDK calls onto the Android UI thread. Every method
 * that touches s_activity needs init to have run first.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.solravik.wpsdk.bean.Account;
import cn.solravik.wpsdk.bean.CurrencyType;
import cn.solravik.wpsdk.bean.ParamsBuilder;
import cn.solravik.wpsdk.bean.PayParams;
import cn.solravik.wpsdk.core.WPGameSDK;
import cn.solravik.wpsdk.listener.CallbackListener;
import cn.solravik.wpsdk.utils.WCode;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

import java.util.Locale;

public class SDKCenter {
    public   static boolean s_isInit = false;
    public   static AppActivity  s_activity;
    /**
     * Stays 0 until init sets it to 1.
     */
    public   static int s_initResult = 0;
    /**
     * Returned by getChannelID and sent as a string in every payment's channelid.
     */
    public   static int s_channelid = 10000;
    public   static String s_name = "";
    public   static String s_loginToken = "";
    public   static String s_uid = "";
    /**
     * Holds the result string of the most recent successful payment.
     */
    public   static String s_extrasParams = "";

    /**
     * A single listener instance shared for the whole process. It is registered once, by init.
     */
    private static CallbackListener listener = new CallbackListener() {
        /**
         * 登录成功回调
         */
        @Override
        public void onLoginResult(Account account) {
            Log.e("tag","登录成功，返回值="+account.toString());
            // These statics back getUserName, getLoginToken and getUId until the next login or
            // logout.
            s_name = account.getUsername();
            s_loginToken = account.getToken();
            s_uid = account.getOpen_id();
            // Lua may only be entered on the GL thread, but SDK callbacks may arrive elsewhere, so
            // each call into Lua is posted with runOnGLThread.
            s_activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // Lua receives only "0". The account values stay in the statics for the
                    // getters.
                    Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKCenter_onLoginResult", "0");
                }
            });
        }

        /**
         * 登出成功回调
         */
        @Override
        public void onLogout() {
            Log.e("tag","退出账号成功!");
            // Clearing to empty strings makes the getters return "", the same as before any login.
            s_name = "";
            s_loginToken = "";
            s_uid = "";
            s_activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKCenter_onLogout", "0");
                }
            });
        }

        /**
         * 支付回调
         */
        @Override
        public void onPayResult(int resultCode, String result) {
            // A result code with no matching case logs nothing and never calls Lua.
            switch (resultCode) {
                case WCode.CODE_PAY_SUCCESS:
                    Log.e("tag","支付成功!");
                    s_extrasParams = result;
                    s_activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // Success sends two commas followed by the SDK result. For example, a
                            // result of "abc" yields ",,abc", whereas cancel sends "1" and fail
                            // sends "2".
                            Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKCenter_onPayResult", ","+","+s_extrasParams);
                        }
                    });
                    break;
                case WCode.CODE_PAY_CANCEL:
                    Log.e("tag","支付取消!");
                    s_activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKCenter_onPayResult", "1");
                        }
                    });
                    break;
                case WCode.CODE_PAY_FAIL:
                    Log.e("tag","支付失败!");
                    s_activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKCenter_onPayResult", "2");
                        }
                    });
                    break;
            }
        }
    };

    /**
     * The UI-thread runnable in payForProduct reads this field when it runs, not when it is
     * posted.
     */
    public   static PayParams s_payorderInfo = null;

    /**
     * Only the first call has any effect, so the activity from that call is kept for good.
     * s_activity is set before the listener is registered, so callbacks never see it unset.
     */
    static void init(AppActivity appactivity) {
        if (!s_isInit) {
            s_isInit = true;
            s_initResult = 1;
            s_activity = appactivity;
            WPGameSDK.getInstance().setCallbackListener(listener);
        }

    }

    static void showSplash() {

    }

    static String getDeviceCode() {
        TelephonyManager tm = (TelephonyManager) s_activity.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceid = tm.getDeviceId();

        // A null id becomes "", so callers always receive a string.
        return deviceid == null ? "" : deviceid;
    }

    static int getSDKType() {
        return 2;
    }

    static int getChannelID() {
        return s_channelid;
    }

    static boolean getChannelisShowExitDialog() {
        return false;
    }

    /**
     * The SDK's UI entry points are posted to the Android UI thread, whichever thread calls these
     * methods.
     */
    static void showLoginUI() {
        s_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WPGameSDK.getInstance().login(s_activity);
            }
        });
    }

    static void showPersonCenter() {
        s_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WPGameSDK.getInstance().userCenter(s_activity);
            }
        });
    }

    static void logout() {

        s_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WPGameSDK.getInstance().loginout(s_activity);
            }
        });
    }

    static String getUserName() {
        return s_name;
    }

    static String getLoginToken() {
        return s_loginToken;
    }

    static String getUId() {
        return s_uid;
    }

    static void payForProduct(String serverid,String serverName,String roleName,String roleId
            ,String gameBalance,String viplv,String lv,String partyName,String cporderid,String goodsname,int count,float amount,String goodsid,String extrasparams) {

        // Integer.parseInt throws NumberFormatException for an empty or non-numeric roleId, and it
        // does so before anything is posted. Currency is fixed to CNY and level to 1, and amount
        // becomes the money value.
        PayParams params = new ParamsBuilder()
                .cid(Integer.parseInt(roleId))
                .currency(CurrencyType.TYPE_CNY).money(amount)
                .level(1)
                .productid(goodsid)
                .productName(goodsname)
                .channelid(Integer.toString(s_channelid))
                .sid(serverid)
                .otherParam(extrasparams)
                .build();
        // Stored in a static field so the runnable below can reach the built params.
        s_payorderInfo = params;
        s_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 支付
                WPGameSDK.getInstance().pay(s_activity,s_payorderInfo );
            }
        });

    }

    static void setUserInfo(String serverid,String serverName,String roleName,String roleId
            ,String gameBalance,String viplv,String lv,String partyName,String roleCreateTime
        ,String partyId,String gameRoleGender,String gameRolePower,String partyRoleId,String partyRoleName
        ,String professionId,String profession,String friendlist,boolean isCreateRole) {
    }

    /**
     * Returns 1 only when the active network is Wi-Fi. Mobile data, any other type and no active
     * network all return 0.
     */
    static int getNetType() {
        ConnectivityManager connectMgr = (ConnectivityManager) s_activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return 1;
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * 获取当前系统语言
     *
     * @return 当前语言标识
     */
    public static String getLocalLanguage() {
        // Only Chinese is remapped. For example, zh-CN gives "cn", while zh-TW gives "tw" and so
        // does zh with an empty country, because "" differs from "CN". Any other language, such as
        // en-US, returns its plain code "en".
        String country = Locale.getDefault().getCountry();
        String language = Locale.getDefault().getLanguage();
        if (language.compareTo("zh") == 0 && country.compareTo("CN") != 0) {
            language = "tw";
        }
        else if(language.compareTo("zh") == 0){
            language = "cn";
        }
        return language;

    }

}
