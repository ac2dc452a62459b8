/*
 * Runnable that, when run, passes the handler's activity, two fixed strings around the stored
 * message, two more fixed strings and a new OfflineNoticeClickListener to D.show.
 */
package com.hs.yjseller.httpclient;

import com.hs.yjseller.utils.D;

 class OfflineNoticeRunnable implements Runnable {
   
   final CustomResponseHandler handler;
   final String message;
   
   OfflineNoticeRunnable(CustomResponseHandler aHandler, String msg) {
	    handler = aHandler;
	    message = msg;
   }
   
	@Override
    public void run() {
   	 	D.show(handler.activity, "下线通知", message, "退出", "重新登录", new OfflineNoticeClickListener(this));
    }

}
