/*
 * Handles the pop queue's two messages. Message 0 stores a slot and triggers a show if it is the
 * slot counter waits on; message 1 tries to show the slot at counter.
 */
package com.hs.yjseller.home.popmanager;

import android.os.Handler;
import android.os.Message;

class PopMessageHandler extends Handler {

	final PopActivityManager manager;

	PopMessageHandler(PopActivityManager visitor) {
		this.manager = visitor;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// ADD

			PopActivityManager$ActivityData data = (PopActivityManager$ActivityData) msg.obj;

			if (manager.manager == null) {
				return;
			}

			manager.manager[data.index] = data;

			if (data == null) {
				return;
			}

			if (data.index == manager.counter) {
				manager.handler.sendEmptyMessage(1);
				return;
			}

			if ("BuyerHome".equals(manager.tabContain)) {
				if (manager.counter >= PopActivityManager.POP_INDEX_RED_PACKAGE) {
					manager.counter = PopActivityManager.POP_INDEX_COUPON;
					manager.handler.sendEmptyMessage(1);
				}
			}
			break;
		case 1:// Show
			PopActivityManager$ActivityData tempData = manager.checkNeedPop();

			// Outside BuyerHome the coupon slot is skipped: counter goes from 3 to 4 and the
			// red-package slot is tried.
			if (manager.counter == PopActivityManager.POP_INDEX_COUPON && !"BuyerHome".equals(manager.tabContain)) {
				manager.counter++;
				manager.handler.sendEmptyMessage(1);
				return;
			}

			if (tempData != null) {

				if (tempData.activity == null) {
					// An empty slot is skipped; counter++ below runs before this re-posted
					// message.
					manager.handler.sendEmptyMessage(1);
				} else {
					manager.popActivity(tempData);
				}

				manager.counter++;
			} else {
				return;
			}
			break;
		default:
			break;
		}
	}
}
