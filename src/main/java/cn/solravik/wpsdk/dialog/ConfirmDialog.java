/*
 * Dialog whose content view is the layout that ResourceUtil.getLayoutId finds by name when it is
 * built.
 */
package cn.solravik.wpsdk.dialog;

import android.app.Dialog;
import android.content.Context;

import cn.solravik.wpsdk.utils.ResourceUtil;

/**
 * 显示指定布局的对话框
 * 
 */
public final class ConfirmDialog extends Dialog {

	public ConfirmDialog(Context context, String layoutName) {
		super(context);
		setContentView(ResourceUtil.getLayoutId(context, layoutName));
	}
}
