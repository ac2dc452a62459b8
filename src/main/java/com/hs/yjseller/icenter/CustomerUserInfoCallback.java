package com.hs.yjseller.icenter;

import android.content.DialogInterface;

class CustomerUserInfoCallback implements DialogInterface.OnClickListener {
	final SaveGoodActivity activity;

	CustomerUserInfoCallback(SaveGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
