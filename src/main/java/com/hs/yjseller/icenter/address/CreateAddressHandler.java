/*
 * Passes each message posted to this handler on to the activity through a weak reference, so
 * queued messages don't keep the activity alive. Messages that arrive after the activity is
 * collected are dropped.
 */
package com.hs.yjseller.icenter.address;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class CreateAddressHandler extends Handler {

	private WeakReference<CreateAddressActivity> activityRef;

	CreateAddressHandler(CreateAddressActivity activity){
		activityRef = new WeakReference<CreateAddressActivity>(activity);
	}
	
	public void setActivity(CreateAddressActivity activity) {
		// The old reference is cleared before the new one is made, so later messages reach only
		// the newly given activity.
		activityRef.clear();
		activityRef = new WeakReference<CreateAddressActivity>(activity);
	}

	@Override
	public void handleMessage(Message message) {
		CreateAddressActivity activity = activityRef.get();
		if (activity != null) {
			activity.handleMessage(message);
		}
	}
}
