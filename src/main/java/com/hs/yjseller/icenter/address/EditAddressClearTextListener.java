/*
 * On a press, clears the ID number field when it shows a masked value containing '*', so the user
 * types a fresh number instead of editing the mask.
 */
package com.hs.yjseller.icenter.address;

import android.view.MotionEvent;
import android.view.View;

class EditAddressClearTextListener implements View.OnTouchListener {
	final EditAddressActivity activity;
	EditAddressClearTextListener(EditAddressActivity activity){this.activity=activity;}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		//处理清空身份证文本
	if(activity.cleanText==false&&event.getAction()==MotionEvent.ACTION_DOWN&&activity.personalIdEditText.getText().toString().contains("*")){
			activity.personalIdEditText.setText("");
			activity.personalIdEditText.setSelection(0);
			// Once cleanText is set, later presses leave the field alone unless the activity
			// resets the flag.
			activity.cleanText=true;
		}
		return false;
	}
}
