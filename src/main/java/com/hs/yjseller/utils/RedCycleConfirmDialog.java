/*
 * A dialog that cannot be cancelled. Once its window gains focus, it posts a show task after 500
 * ms and a dismiss task after a configurable delay. dismissDialog closes the dialog and finishes
 * the hosting Activity.
 */
package com.hs.yjseller.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.hs.yjseller.R;

public class RedCycleConfirmDialog extends Dialog {

	// 默认显示时间. 1.5秒
	private int mDefaultDelay = 1500;
	private Context mContext = null;
	
	ImageView iv_red_cycle = null;

	 public RedCycleConfirmDialog(Context context) {
		this(context, R.style.dialog_red_cycle);
	}

	/**
	 * Neither back nor outside taps close it. The context must be an Activity because
	 * dismissDialog casts it.
	 */
	public RedCycleConfirmDialog(Context context, int theme) {
		super(context, theme);
		this.setCanceledOnTouchOutside(false);
		this.setCancelable(false);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_red_cycle);
		initView();
		initWindow();
	}

	/**
	 * Values of zero or less are ignored. Call it before the window gains focus, because the delay
	 * is read when the tasks are posted.
	 */
	public Dialog setPlayTime(int time) {
		if (time > 0) {
			mDefaultDelay = time;
		}
		return this;
	}

	private void initWindow() {
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}

	private void initView() {
		iv_red_cycle = (ImageView)findViewById(R.id.petunias);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		super.onWindowFocusChanged(hasFocus);
		// Both tasks are posted again each time the window regains focus.
		if (hasFocus) {
			iv_red_cycle.postDelayed(new RedCycleShowRunnable(this), 500);
			iv_red_cycle.postDelayed(new RedCycleDismissRunnable(this),
					mDefaultDelay);
		}
	}

	void dismissDialog() {
		dismiss();
		((Activity) mContext).finish();
	}
}
