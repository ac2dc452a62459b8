package com.hs.yjseller.utils;

import android.view.View;

/** The close mark: closes the wheel dialog without a choice. */
class DialogCloseListener implements View.OnClickListener {
	final SelectWheelViewDialog dialog;

	DialogCloseListener(SelectWheelViewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
	}
}
