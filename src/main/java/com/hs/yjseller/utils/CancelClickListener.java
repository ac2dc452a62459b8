package com.hs.yjseller.utils;

import android.view.View;

/** Cancel: closes the wheel dialog without a choice. */
class CancelClickListener implements View.OnClickListener {
	final SelectWheelViewDialog dialog;

	CancelClickListener(SelectWheelViewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
	}
}
