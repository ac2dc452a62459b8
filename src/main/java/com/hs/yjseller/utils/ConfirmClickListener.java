package com.hs.yjseller.utils;

import android.view.View;

/** OK: closes the wheel dialog and tells its listener the wheel's current entry. */
class ConfirmClickListener implements View.OnClickListener {
	final SelectWheelViewDialog dialog;

	ConfirmClickListener(SelectWheelViewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		int position = dialog.selectWheelView.getCurrentItem();
		dialog.dismissDialog();
		if (dialog.onSelectWheelListener != null && dialog.wheelAdapter != null) {
			dialog.onSelectWheelListener.ok(dialog.wheelAdapter, position, dialog.wheelAdapter.getItem(position));
		}
	}
}
