/*
 * Keeps the default-address checkbox icon in step with its state, drawing the checked or unchecked
 * image at the right end each time the box toggles.
 */
package com.hs.yjseller.icenter.address;

import android.widget.CompoundButton;

import com.hs.yjseller.R;

class EditAddressCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final EditAddressActivity activity;
	EditAddressCheckedListener(EditAddressActivity activity){this.activity=activity;}
	@SuppressWarnings("deprecation")
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// The left, top and bottom drawables are passed as null, so any icons in those
			// positions are removed.
			activity.defaultAddressCheckBox.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.check_box_checked), null);
		} else {
			activity.defaultAddressCheckBox.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.check_box_unchecked), null);
		}
	}

}
