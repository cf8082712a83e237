/*
 * Click handler that asks SDKActivity to show its bind-account dialog for the held activity.
 */
package cn.solravik.wpsdk.ui;

import android.view.View;

final class ShowBindAccountListener implements View.OnClickListener {
    ShowBindAccountListener(final SDKActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        SDKActivity.showBindAccountDialog(this.activity);
    }

    private final SDKActivity activity;
}
