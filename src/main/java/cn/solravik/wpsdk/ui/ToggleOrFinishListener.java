package cn.solravik.wpsdk.ui;

import android.view.View;
import android.widget.LinearLayout;

/**
 * When moreLoginShown is set, restores the first panel, hides the second and clears the flag.
 * Otherwise it finishes the activity. After ShowSecondPanelListener runs, the first press returns
 * to the first panel and the next press closes the activity.
 */
final class ToggleOrFinishListener implements View.OnClickListener {
    ToggleOrFinishListener(final SDKActivity activity, final LinearLayout firstPanel, final LinearLayout secondPanel) {
        super();
        this.activity = activity;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
    }

    @Override
    public final void onClick(final View view) {
        if (this.activity.moreLoginShown) {
            this.firstPanel.setVisibility(View.VISIBLE);
            this.secondPanel.setVisibility(View.GONE);
            this.activity.moreLoginShown = false;
        } else {
            this.activity.finish();
        }
    }

    private final SDKActivity activity;
    private final LinearLayout firstPanel;
    private final LinearLayout secondPanel;
}
