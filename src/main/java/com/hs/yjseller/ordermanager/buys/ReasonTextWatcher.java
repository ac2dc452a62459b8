/*
 * Keeps the activity's remaining-character counter in step with a 200-character reason field, and
 * re-checks the activity's button state after every edit.
 */
package com.hs.yjseller.ordermanager.buys;

import android.text.Editable;
import android.text.TextWatcher;

 class ReasonTextWatcher implements TextWatcher {
	/**
	 * The activity whose reasonNumber view and changeButtonStatus method this watcher drives on
	 * every text change.
	 */
	final  BuyerApplyPlatformActivity activity;
	
	ReasonTextWatcher(BuyerApplyPlatformActivity buyerApplyPlatformActivity) {
		super();
		this.activity = buyerApplyPlatformActivity;
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// At 200 or more characters it shows 0, and changeButtonStatus is still called. Example: 150
		// characters gives "还可以输入50字".
		if(s.toString().length() >= 200 ){
		activity.reasonNumber.setText("还可以输入"+0+"字");
		activity.changeButtonStatus();
		}else {
		if(s.toString().length() < 200){
		activity.reasonNumber.setText("还可以输入"+(200-s.toString().length())+"字");
		}
		activity.changeButtonStatus();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
