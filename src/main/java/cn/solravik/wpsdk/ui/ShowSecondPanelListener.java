package cn.solravik.wpsdk.ui;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Hides the first panel and shows the second. It also sets moreLoginShown, so that
 * ToggleOrFinishListener switches back instead of finishing the activity.
 */
final class ShowSecondPanelListener implements View.OnClickListener {
    ShowSecondPanelListener(final SDKActivity activity, final LinearLayout firstPanel, final LinearLayout secondPanel) {
        super();
        this.activity = activity;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.moreLoginShown = true;
        this.firstPanel.setVisibility(View.GONE);
        this.secondPanel.setVisibility(View.VISIBLE);
    }

    private final SDKActivity activity;
    private final LinearLayout firstPanel;
    private final LinearLayout secondPanel;
}
