/*
 * Game entry activity. After the engine's onCreate it initialises WPGameSDK, then SDKCenter, then
 * ReyunSDK, each with this activity.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import cn.solravik.wpsdk.core.WPGameSDK;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // APPID and APPKEY come from the manifest meta-data
        WPGameSDK.getInstance().init(this);
        SDKCenter.init(this);
        ReyunSDK.initReyun(this);
    }
}
