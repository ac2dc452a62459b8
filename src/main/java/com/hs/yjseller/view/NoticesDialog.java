/*
 * Shows a centered notice dialog with an optional title, an editable content field and a next
 * button, and passes the button click to a CallBack supplied by the caller. The constructor builds
 * the whole dialog, so setTitle and setContent work before or after show. Touching outside the
 * dialog or pressing back cancels it.
 */
package com.hs.yjseller.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.Util;

public class NoticesDialog implements OnClickListener {

	private Activity activity;
	private TextView noticeTitleTxtView;
	private EditText noticeContentTxtView;
	private TextView nextTxtView;
	private View dialogView;
	private Dialog dialog;
	private CallBack callBack;

	public NoticesDialog(Activity activity, CallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		dialog = new Dialog(this.activity, R.style.dialog);
		dialog.setContentView(R.layout.dialog_notices);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		Window w = dialog.getWindow();
		w.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = w.getAttributes();
		// Sets the window to 85% of the screen width, cut to an int, so a 1080-pixel screen gives
		// 918.
		float width = (float) Util.getScreenWidth(activity);
		int widthInt = (int) (width * 0.85);
		lp.width = widthInt;
		w.setAttributes(lp);
		dialogView = dialog.findViewById(R.id.dialog_notices);
		noticeTitleTxtView = (TextView) dialogView.findViewById(R.id.noticeTitle_txt);
		noticeContentTxtView = (EditText) dialogView.findViewById(R.id.noticeContent_txt);
		nextTxtView = (TextView) dialogView.findViewById(R.id.next_txt);
		nextTxtView.setOnClickListener(this);
	}

	/**
	 * Both show and dismiss check the current state first, so repeated calls do nothing.
	 */
	public void show() {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_txt:
			// The dialog is handed to the callback, which decides whether to close it; the click
			// itself does not dismiss it.
			callBack.next(dialog);
			break;
		default:
			break;
		}
	}

	public interface CallBack {
		public void next(Dialog dialog);
	}

	/**
	 * A null or empty title hides the title view rather than leaving a blank line.
	 */
	public void setTitle(String title) {
		if (!Util.isEmpty(title)) {
			noticeTitleTxtView.setVisibility(View.VISIBLE);
			noticeTitleTxtView.setText(title);
		} else {
			noticeTitleTxtView.setVisibility(View.GONE);
		}
	}

	public void setContent(String content) {
		noticeContentTxtView.setText(content);
	}

	public void setTitleAndContent(String title, String content) {
		setTitle(title);
		setContent(content);
	}

}
