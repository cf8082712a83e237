/*
 * Shows a dialog with a looping animated image and no text, built from layout, view and animation
 * resources looked up by name through ResourceUtil. The constructor inflates the view, hides its
 * text view, starts the animation and sets the content, and dismiss stops the animation before
 * closing.
 */
package cn.solravik.wpsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solravik.wpsdk.utils.ResourceUtil;

/**
 * 圆形加载的对话框
 * 
 */
public final class LoadingDialog extends Dialog {

	/**
	 * The image that carries the looping animation, kept as a field so dismiss can clear it.
	 */
	private ImageView progressImage;

	public LoadingDialog(Context context, int themeResId) {
		super(context, themeResId);
		View view = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "solravik_dialog_loading"), null);
		progressImage = view.findViewById(ResourceUtil.getViewId(context, "dialog_loading_img"));
	    TextView tv = view.findViewById(ResourceUtil.getViewId(context, "dialog_txt"));
	 	// With the text hidden, the dialog shows only the animated image.
	 	tv.setVisibility(View.GONE);
	 	
	 	// loading animation
		Animation progressAnimation = AnimationUtils.loadAnimation(
				context, ResourceUtil.getAnimId(context, "solravik_loading"));
		progressImage.startAnimation(progressAnimation);
		setContentView(view);
	}

	@Override
	public final void dismiss() {

		// Skips the clear when the layout had no view with that id and findViewById left the field
		// null.
		if (progressImage != null) {
			progressImage.clearAnimation();

		}
		super.dismiss();
	}

}
