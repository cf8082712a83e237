/*
 * Switches a two-panel tab view to its second panel by setting the first panel GONE and the second
 * VISIBLE, then sets text colours on both tab labels.
 */
package cn.solravik.wpsdk.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SecondTabClickListener implements View.OnClickListener {
    final SDKActivity activity;
    final LinearLayout firstPanel;
    final LinearLayout secondPanel;
    final TextView firstTab;
    final TextView secondTab;

    SecondTabClickListener(SDKActivity activity, LinearLayout firstPanel, LinearLayout secondPanel, TextView firstTab, TextView secondTab) {
        this.activity = activity;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    @Override
    public final void onClick(View v) {
        // GONE lets the second panel take over the space the first panel used.
        firstPanel.setVisibility(View.GONE);
        secondPanel.setVisibility(View.VISIBLE);
        firstTab.setTextColor(Color.parseColor("#ff680f"));
        secondTab.setTextColor(Color.parseColor("#646464"));
    }
}
