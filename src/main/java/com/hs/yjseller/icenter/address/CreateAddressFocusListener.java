/*
 * Swaps the system soft keyboard for the activity's custom keyboard while a field has focus.
 * Gaining focus hides the soft input and shows the keyboard container and view; losing focus hides
 * only the container.
 */
package com.hs.yjseller.icenter.address;

import android.view.View;

import com.hs.yjseller.utils.InputMethodUtil;

class CreateAddressFocusListener implements View.OnFocusChangeListener {
	final CreateAddressActivity activity;
	CreateAddressFocusListener(CreateAddressActivity activity){this.activity=activity;}
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			InputMethodUtil.hiddenSoftInput(activity);
			activity.flKeybord.setVisibility(View.VISIBLE);
			activity.customKeyBoardView.setVisibility(View.VISIBLE);
		} else {
			activity.flKeybord.setVisibility(View.GONE);
		}
	}
}
