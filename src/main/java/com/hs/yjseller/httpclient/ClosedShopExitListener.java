/*
 * Handles any button of the closed-shop dialog: it resets the static tip flag, and if the handler
 * has an activity it signs out, exits the application, starts VDNewMainActivity and calls
 * PhoneUtil.callPhoneDial with the vk_serial_phone string.
 */
package com.hs.yjseller.httpclient;

import android.content.DialogInterface;
import android.content.Intent;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.utils.PhoneUtil;

 class ClosedShopExitListener implements android.content.DialogInterface.OnClickListener {

	final CustomResponseHandler handler;
	
	ClosedShopExitListener(CustomResponseHandler aHandler) {
		handler = aHandler;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int which) {
		// Cleared before the activity check, so every click resets it.
		CustomResponseHandler.isShowingClosedShopTip = false;
        if (handler.activity != null) {
        	
        	GlobalHolder.getHolder().SingOut();
        	VkerApplication.getInstance().exit();
        	Intent intent = new Intent(handler.activity, VDNewMainActivity.class);
        	handler.activity.startActivity(intent);
        	PhoneUtil.callPhoneDial(handler.activity, handler.activity.getResources().getString(R.string.vk_serial_phone));
        }
    }

}
