/*
 * On any touch while the custom keyboard is showing, clears focus from the ID number field and
 * hides the keyboard. It returns false, so the touch still reaches the view.
 */
package com.hs.yjseller.icenter.address;

import android.view.MotionEvent;
import android.view.View;

class CreateAddressTouchListener implements View.OnTouchListener {
	 final CreateAddressActivity activity;
	 CreateAddressTouchListener(CreateAddressActivity activity){this.activity=activity;}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(activity.flKeybord.getVisibility() == View.VISIBLE){
		activity.personalIdEditText.clearFocus();
		activity.flKeybord.setVisibility(View.GONE);
		}
		return false;
	}

}
