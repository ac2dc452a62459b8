/*
 * Makes the address tags a single choice that can be cleared. Tapping the selected tag deselects
 * it. Tapping any other tag first clears every selected tag, then selects the new one.
 */
package com.hs.yjseller.icenter.address;

import android.view.View;
import android.widget.TextView;

class CreateAddressTagClickListener implements View.OnClickListener {
	final CreateAddressActivity activity;
	CreateAddressTagClickListener(CreateAddressActivity activity){this.activity=activity;}
	public void onClick(View v) {
		// The cast requires this listener to be attached only to TextViews.
		TextView tv = (TextView) v;
		if (activity.selectedPlace.contains(tv)) {
			activity.selectedPlace.remove(tv);
			activity.switchTxtBackground(tv, false);
		} else {
			for (TextView tempTv : activity.selectedPlace) {
				activity.switchTxtBackground(tempTv, false);
			}
			activity.selectedPlace.clear();
			activity.selectedPlace.add(tv);
			activity.switchTxtBackground(tv, true);
		}
	}
}
