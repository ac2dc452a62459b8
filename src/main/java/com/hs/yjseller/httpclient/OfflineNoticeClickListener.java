/*
 * Click listener for the dialog built by OfflineNoticeRunnable; it reaches the activity and the
 * isShowingExit flag through that runnable's handler.
 */
package com.hs.yjseller.httpclient;

import android.content.DialogInterface;
import android.content.Intent;

import com.hs.yjseller.MainLoginDialog;
import com.hs.yjseller.application.VkerApplication;

 class OfflineNoticeClickListener implements android.content.DialogInterface.OnClickListener {

   final OfflineNoticeRunnable owner;
   
   OfflineNoticeClickListener(OfflineNoticeRunnable runnable) {
	   owner = runnable;
   }
   
   @Override
   public void onClick(DialogInterface dialog, int which) {
	   // Only the positive button starts MainLoginDialog; every button then goes to the main home
	   // page and clears isShowingExit.
	   if (which == DialogInterface.BUTTON_POSITIVE) {
	   	    Intent intent = new Intent(owner.handler.activity, MainLoginDialog.class);
	   	    owner.handler.activity.startActivity(intent);
	   }
	   VkerApplication.getInstance().goToMainActivityHomePage();
	   owner.handler.isShowingExit = false;
   }

}
