/*
 * Logs the user out through SDKManager and closes the SDKActivity. It then notifies the game
 * through the CallbackListener registered with WPGameSDK, if one is set.
 */
package cn.solravik.wpsdk.ui;

import android.view.View;

import cn.solravik.wpsdk.core.SDKManager;
import cn.solravik.wpsdk.core.WPGameSDK;
import cn.solravik.wpsdk.listener.CallbackListener;

final class LogoutClickListener implements View.OnClickListener {
    LogoutClickListener(final SDKActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // logout sdk
    	SDKManager.logout();
    	this.activity.finish();
    	// finish only schedules the close, so this callback still runs during the same click.
    	// Without a registered listener, the logout is silent to the game.
    	CallbackListener callbackListener = WPGameSDK.getInstance().getCallbackListener();
		if (callbackListener != null) {
			callbackListener.onLogout();
		}
    }

    private final SDKActivity activity;
}
