/*
 * Shows a reusable modal dialog whose title and action-button text depend on one of four type
 * codes. The Dialog and its two click listeners are built once, on the first showTaskDialog call.
 * Each later call reuses that dialog and only rewrites text, sizes, gravity and visibility on its
 * views. Only the confirm button runs the optional OnCloseCallback; cancel just dismisses.
 */
package com.hs.yjseller.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.hs.yjseller.R;

public class TeachingTaskDialog {
	/**
	 * Type codes are chars holding small numbers and serve as switch labels in showTaskDialog. Any
	 * other value matches no case, so the title and button keep whatever text they already had.
	 */
	public static final char TYPE_XINSHOUZHUAN = 1;
	public static final char TYPE_FENGXIANGZHUAN = 2;
	public static final char TYPE_KAIDIANDAIXIAOZHUAN = 3;
	public static final char TYPE_NO_TASK_DATA=4;
	private Dialog dialog;
	Context context;
	OnCloseCallback onCloseCallback;
	/**
	 * Defaults to TYPE_XINSHOUZHUAN but is overwritten at the start of every showTaskDialog call.
	 */
	char currentType = 1;

	public TeachingTaskDialog(Context context) {
		super();
		this.context = context;
	}

	public void showTaskDialog(char currentType, String title, String msg,
			String msg2, String doStr) {
		this.currentType = currentType;
		// The listeners read the onCloseCallback field at click time. A callback set after the
		// first show is therefore still used.
		if (dialog == null) {
			dialog = new Dialog(context, R.style.alertdialog);
			// Neither an outside touch nor the back key closes the dialog. Only its buttons or
			// dismissTeachingTaskDialog do.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			Window win = dialog.getWindow();
			win.setContentView(R.layout.task_dialog);
			// 取消
			View Cancel = win.findViewById(R.id.update_bt_cancel);
			Cancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			// 确定
			View Allow = win.findViewById(R.id.update_bt_topay);
			Allow.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					if (onCloseCallback != null) {
						onCloseCallback.onClose();
					}
				}
			});

		}
		Window win = dialog.getWindow();
		TextView tv_dialog_title = (TextView) win
				.findViewById(R.id.tv_dialog_title);
		TextView tv_dialog_msg1 = (TextView) win
				.findViewById(R.id.tv_dialog_msg1);
		TextView tv_dialog_msg2 = (TextView) win
				.findViewById(R.id.tv_dialog_msg2);
		Button tv_dialog_doit = (Button) win
				.findViewById(R.id.update_bt_topay);
		View task_dialog_v = win.findViewById(R.id.task_dialog_v);
		// Sizes, gravity and visibility are reset on every call because the dialog is reused. For
		// example, TYPE_NO_TASK_DATA hides task_dialog_v and centres msg1, so the next show of
		// another type must restore VISIBLE and LEFT.
		tv_dialog_title.setTextSize(18f);
		tv_dialog_msg1.setTextSize(15f);
		tv_dialog_msg2.setTextSize(15f);
		tv_dialog_msg1.setLineSpacing(10f, 1.2f);
		tv_dialog_msg2.setLineSpacing(5f, 1.2f);
		task_dialog_v.setVisibility(View.VISIBLE);
		tv_dialog_msg1.setGravity(Gravity.LEFT);
		switch (this.currentType) {
		case TYPE_XINSHOUZHUAN:
			// Only this type uses the caller's title and doStr, falling back to string resources
			// when they are null or empty. The other types ignore both arguments.
			if (!Util.isEmpty(title)) {
				tv_dialog_title.setText(title);
			} else {
				tv_dialog_title.setText(context
						.getString(R.string.newer_complete));
			}

			if (!Util.isEmpty(doStr)) {
				tv_dialog_doit.setText(doStr);
			} else {
				tv_dialog_doit.setText(context.getString(R.string.do_it));
			}
			break;
		case TYPE_FENGXIANGZHUAN:
			tv_dialog_title.setText(context
					.getString(R.string.task_dialog_title_commend_shop_teaching));
			tv_dialog_doit
					.setText(context.getString(R.string.invite_goddess_share));
			break;
		case TYPE_KAIDIANDAIXIAOZHUAN:
			tv_dialog_title.setText(context
					.getString(R.string.task_dialog_title_help_shop_open));
			tv_dialog_doit.setText(context.getString(R.string.invite_shop_open));
			break;
		case TYPE_NO_TASK_DATA:
			tv_dialog_msg1.setGravity(Gravity.CENTER_HORIZONTAL);
			tv_dialog_title.setText(context.getString(R.string.no_task_data));
			task_dialog_v.setVisibility(View.GONE);
			tv_dialog_doit.setText(context.getString(R.string.known_data));
			break;
		}
		// Both message lines are set for every type, after the switch, so they never keep text
		// from an earlier show.
		tv_dialog_msg1.setText(msg);
		tv_dialog_msg2.setText(msg2);
		dialog.show();
	}

	public void dismissTeachingTaskDialog() {
		// Does nothing if showTaskDialog was never called, since the dialog is only built there.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public TeachingTaskDialog setOnCloseCallback(OnCloseCallback onCloseCallback) {
		this.onCloseCallback = onCloseCallback;
		return this;
	}

	public interface OnCloseCallback {
		void onClose();
	}
}
