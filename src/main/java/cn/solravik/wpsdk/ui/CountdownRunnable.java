/*
 * Runs the resend-code countdown. While countdownSeconds is above zero, each run disables
 * timeCodeView, shows the remaining seconds, decrements the count and reposts a second later. At
 * zero it re-enables the view with a retry label and calls SDKActivity.resetCountdown. Example:
 * starting at 3, the view shows 3S, 2S and 1S, and the fourth run restores the label.
 */
package cn.solravik.wpsdk.ui;

final class CountdownRunnable implements Runnable {
    CountdownRunnable(final SDKActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	public final void run() {
        if (this.activity.countdownSeconds > 0) {
            this.activity.timeCodeView.setEnabled(false);
            this.activity.timeCodeView.setText(this.activity.countdownSeconds + "S");
            --this.activity.countdownSeconds;
            // Reposts the activity's countdownRunnable field rather than this object, so the ticks
            // keep going only through that field.
            this.activity.handler.postDelayed(this.activity.countdownRunnable, 1000L);
            return;
        }
        this.activity.timeCodeView.setEnabled(true);
        this.activity.timeCodeView.setText("重新获取");
        SDKActivity.resetCountdown(this.activity);
    }

    private final SDKActivity activity;
}
