package cn.solravik.wpsdk.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.solravik.wpsdk.utils.WCode;

/**
 * Receives the Weixin pay broadcast and turns its integer code extra into a result for
 * SDKActivity.notifyPayResult. Code 0 becomes success and -2 becomes cancel. Anything else,
 * including a missing extra read as -1, becomes failure. Each report carries other_param from the
 * activity's current payParams.
 */
final class WxPayReceiver extends BroadcastReceiver {
    WxPayReceiver(final SDKActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals("cn.solravik.wpsdk.action.wxpay")) {
            switch (intent.getIntExtra("code", -1)) {
                case 0: {
                    // The activity's payParams must be set before the broadcast arrives, or
                    // reading other_param throws.
                    SDKActivity.notifyPayResult(this.activity, WCode.CODE_PAY_SUCCESS, this.activity.payParams.getOther_param());
                    break;
                }
                case -2: {
                    SDKActivity.notifyPayResult(this.activity, WCode.CODE_PAY_CANCEL, this.activity.payParams.getOther_param());
                    break;
                }
                default: {
                    SDKActivity.notifyPayResult(this.activity, WCode.CODE_PAY_FAIL, this.activity.payParams.getOther_param());
                    break;
                }
            }
        }
    }

    private final SDKActivity activity;
}
