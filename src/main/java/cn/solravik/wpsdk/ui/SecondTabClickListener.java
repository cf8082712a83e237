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

    SecondTabClickListener(SDKActivity activity, LinearLayout fp, LinearLayout sp, TextView ft, TextView st) {
        this.activity = activity;
        this.firstPanel = fp;
        this.secondPanel = sp;
        this.firstTab = ft;
        this.secondTab = st;
    }

    @Override
    public final void onClick(View v) {
        firstPanel.setVisibility(View.GONE);
        secondPanel.setVisibility(View.VISIBLE);
        firstTab.setTextColor(Color.parseColor("#ff680f"));
        secondTab.setTextColor(Color.parseColor("#646464"));
    }
}
