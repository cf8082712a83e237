package cn.solravik.wpsdk.ui;

import android.view.View;

final class ShowPanelListener implements View.OnClickListener {
    ShowPanelListener(final SDKActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.showStep(102);
    }

    private final SDKActivity activity;
}
