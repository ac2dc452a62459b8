/*
 * Turns system broadcasts into listener callbacks. A close-system-dialogs broadcast is sorted by
 * its reason extra: the home-key reason calls onHomeKeyPressed, the recent-apps reason calls
 * onHomeKeyLongPressed, and other reasons are ignored. A connectivity broadcast reads the current
 * network state through the context given to the constructor and passes it to onNetworkChaged.
 */
package com.hs.yjseller.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.hs.yjseller.utils.NetworkUtil;

public class CommonReceiver extends BroadcastReceiver {

	private Context context;
	private CommonLisrener commonLisrener;

	public CommonReceiver(Context context, CommonLisrener commonLisrener) {
		this.context = context;
		this.commonLisrener = commonLisrener;
	}

	final String SYSTEM_DIALOG_REASON_KEY = "reason";
	final String SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = "globalactions";
	final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
	final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
			// A missing reason extra yields null, and the event is then dropped.
			String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
			if (reason != null) {
				if (commonLisrener != null) {
					if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
						commonLisrener.onHomeKeyPressed();
					} else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
						commonLisrener.onHomeKeyLongPressed();
					}
				}
			}
		}
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			NetStatus netStatus = NetworkUtil.getNetState(this.context);
			this.commonLisrener.onNetworkChaged(netStatus);
		}
	}

}
