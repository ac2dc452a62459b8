/*
 * Wraps a full-screen dialog around a wheel picker. The caller sets an adapter and a listener,
 * then showDialog builds the dialog's views once and shows it. Button clicks go to separate
 * listener objects that each receive this instance. dismissDialog drops the dialog, so the next
 * showDialog builds it again from the current adapter.
 */
package com.hs.yjseller.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;

import com.hs.yjseller.R;
import com.hs.yjseller.view.wheelview.WheelView;
import com.hs.yjseller.view.wheelview.adapter.WheelAdapter;

public class SelectWheelViewDialog {
	private Context context;
	/**
	 * Package-private, like selectWheelView and onSelectWheelListener, so same-package classes
	 * such as the click listeners given this instance can read it.
	 */
	WheelAdapter wheelAdapter;
	/**
	 * Null until the first showDialog and again after dismissDialog; a non-null value means the
	 * views are already built and wired.
	 */
	private Dialog selectWheelViewDialog;
	WheelView selectWheelView;
	SelectWheelViewDialog$OnSelectWheelListener onSelectWheelListener;

	public SelectWheelViewDialog(Context context) {
		this.context = context;
	}

	public void showDialog() {
		// Views are built only when there is no dialog yet; later calls just show the existing
		// one.
		if (selectWheelViewDialog == null) {
			selectWheelViewDialog = new Dialog(context,R.style.fullscreen_dialog);
			selectWheelViewDialog.setCanceledOnTouchOutside(true);
			selectWheelViewDialog.setCancelable(false);
			Window window = selectWheelViewDialog.getWindow();
			window.setContentView(R.layout.alert_yun_re_commend);
			window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			
			View close_btn_yun = window.findViewById(R.id.close_btn_yun);
			close_btn_yun.setOnClickListener(new DialogCloseListener(this));
			
			selectWheelView = (WheelView) window
					.findViewById(R.id.wv_tab_1);
			selectWheelView.setCyclic(false);
			// Uses whatever adapter is in the field at build time, which is null if
			// setWheelAdapter has not run yet.
			selectWheelView.setAdapter(wheelAdapter);
			Button ok = (Button) window.findViewById(R.id.ok);
			Button cancel =(Button) window.findViewById(R.id.cancel);
			cancel.setOnClickListener(new CancelClickListener(this));
			
			ok.setOnClickListener(new ConfirmClickListener(this));
		}
		selectWheelViewDialog.show();
	}

	public void dismissDialog() {
		if (selectWheelViewDialog != null) {
			selectWheelViewDialog.dismiss();
			// Clearing the reference forces a full rebuild on the next showDialog; selectWheelView
			// keeps pointing at the old wheel until then.
			selectWheelViewDialog = null;
		}
	}

	public WheelAdapter getWheelAdapter() {
		return wheelAdapter;
	}

	public void setWheelAdapter(WheelAdapter wheelAdapter) {
		this.wheelAdapter = wheelAdapter;
		// Pushes the adapter into a wheel that is already built; otherwise showDialog picks it up
		// from the field.
		if (selectWheelView != null) {
			selectWheelView.setAdapter(wheelAdapter);
		}
	}

	public SelectWheelViewDialog$OnSelectWheelListener getOnSelectWheelListener() {
		return onSelectWheelListener;
	}

	public void setOnSelectWheelListener(
			SelectWheelViewDialog$OnSelectWheelListener onSelectWheelListener) {
		this.onSelectWheelListener = onSelectWheelListener;
	}
	
}
