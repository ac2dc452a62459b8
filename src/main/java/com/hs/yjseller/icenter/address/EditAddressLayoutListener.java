/*
 * After the ID card photo row is laid out, gives the four front and back photo containers one
 * shared height. That height is taken from the measured width of the front card slot, minus the
 * margins between the two slots, times a fixed ratio.
 */
package com.hs.yjseller.icenter.address;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class EditAddressLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final EditAddressActivity activity;
	EditAddressLayoutListener(EditAddressActivity activity){this.activity=activity;}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		
		// The listener removes itself before the width check, so it runs once. If the width is
		// still 0 it returns, the heights stay unchanged, and it is not called again.
		activity.idCardPhotoLinLay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		
		if(activity.idCardPositiveReLay.getMeasuredWidth()==0){
			return;
		}
		float scale = 0.72727275f;
		int marginWidth = 0;
		if(activity.idCardPositiveReLay.getLayoutParams() instanceof LinearLayout.LayoutParams){
			marginWidth = ((LinearLayout.LayoutParams)activity.idCardPositiveReLay.getLayoutParams()).rightMargin+((LinearLayout.LayoutParams)activity.idCardNegativeReLay.getLayoutParams()).leftMargin;
		}
		// Example: with a measured width of 300 px and margins of 8 and 12, (300 - 20) *
		// 0.72727275 = 203.64, which is truncated to 203.
		int targetHeight = (int) ((activity.idCardPositiveReLay.getMeasuredWidth()-marginWidth)*scale);
		activity.idCardPositiveImgLinLay.getLayoutParams().height = targetHeight;
		activity.idCardNegativeImgLinLay.getLayoutParams().height = targetHeight;
		activity.idCardPositiveImgReLay.getLayoutParams().height = targetHeight;
		activity.idCardNegativeImgReLay.getLayoutParams().height = targetHeight;
	}

}
