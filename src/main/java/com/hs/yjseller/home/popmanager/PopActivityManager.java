/*
 * Starts up to five registered pop-up screens one at a time in slot order, and only while
 * VDNewMainActivity is on top. registerPopActivity and next() post messages to PopMessageHandler.
 * The handler stores slots in manager and advances counter, the index of the next slot to show. A
 * slot that popActivity starts is re-registered as shown, and the following pass clears that flag
 * instead of popping.
 */
package com.hs.yjseller.home.popmanager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.utils.L;

import java.io.Serializable;
import java.util.List;

public class PopActivityManager {

	public static final int POP_INDEX_GUIDER = 0;
	public static final int POP_INDEX_SPEEDY_LOGIN = 1;
	public static final int POP_INDEX_ACTIVITY = 2;
	public static final int POP_INDEX_COUPON = 3;
	public static final int POP_INDEX_RED_PACKAGE = 4;
	private final int POP_INDEX_MAX = 5;

	private final int MSG_ID_ADD = 0;
	private final int MSG_ID_SHOW = 1;

	PopActivityManager$ActivityData[] manager = null;
	int counter = 0;
	String tabContain = "";
	/**
	 * Built with the singleton, so it uses the Looper of the thread that first calls getInstance;
	 * slot and counter changes run there in message order.
	 */
	Handler handler = new PopMessageHandler(this);

	private static PopActivityManager instance = null;

	private PopActivityManager() {
		manager = new PopActivityManager$ActivityData[POP_INDEX_MAX];
	}

	public static synchronized PopActivityManager getInstance() {
		if (instance == null) {
			instance = new PopActivityManager();
		}
		return instance;
	}

	/**
	 * Returns null when getTopActivities is empty or its first entry is not VDNewMainActivity,
	 * when counter is past slot 4, or when the slot at counter is still unregistered.
	 */
	final PopActivityManager$ActivityData checkNeedPop() {

		List<Activity> topActivities = VkerApplication.getInstance().getTopActivities();

		if (topActivities != null && topActivities.size() > 0) {
			String actName = topActivities.get(0).getClass().getName();

			if (!(VDNewMainActivity.class.getName().equals(actName))) {
				return null;
			}
		} else {
			return null;
		}

		if (counter >= manager.length) {
			return null;
		}

		PopActivityManager$ActivityData data = manager[counter];

		// A shown previous slot is re-registered as not shown, and nothing pops on this pass. For
		// example, after slot 1 pops, counter is 2, so the next pass clears slot 1 instead of
		// returning slot 2.
		if (counter > 0 && manager[counter - 1] != null && manager[counter - 1].isShow) {
			registerPopActivity(manager[counter - 1].index, false, null, null);
			data = null;
		}

		return data;
	}

	private String getTopActivityName() {
		ActivityManager activityManager = (ActivityManager) VkerApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
		if ((runningTaskInfos != null) && (runningTaskInfos.size() > 0)) {

			return runningTaskInfos.get(0).topActivity.getClassName();
		}
		return null;
	}

	final void popActivity(PopActivityManager$ActivityData data) {
		try {
			Intent intent = new Intent(VkerApplication.getInstance(), data.activity);
			// Needed because the context is the application, not an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (data.data != null) {
				// A non-Serializable value makes this cast throw, and the catch below absorbs it.
				intent.putExtra("data", (Serializable) data.data);
			}
			L.d("popActivity-----------");
			VkerApplication.getInstance().startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even if starting failed, so the slot is marked shown either way.
		registerPopActivity(data.index, true, null, null);
	}

	public void registerPopActivity(int index, Class<?> cls, Object data) {
		registerPopActivity(index, false, cls, data);
	}

	/**
	 * index must be 0 to 4, since the handler stores the slot at manager[index].
	 */
	private void registerPopActivity(int index, boolean isShow, Class<?> cls, Object data) {
		PopActivityManager$ActivityData popActivityData = new PopActivityManager$ActivityData(this);
		popActivityData.index = index;
		popActivityData.isShow = isShow;
		popActivityData.activity = cls;
		popActivityData.data = data;

		Message msg = handler.obtainMessage(MSG_ID_ADD);
		msg.obj = popActivityData;
		handler.sendMessage(msg);
	}

	public void next(String nowTabContain) {

		this.tabContain = nowTabContain;

		// Back on BuyerHome once counter has reached the red-package slot: clear that slot's shown
		// flag and rewind to the coupon slot.
		if ("BuyerHome".equals(tabContain) && counter >= POP_INDEX_RED_PACKAGE) {

			if (manager[POP_INDEX_RED_PACKAGE] != null && manager[POP_INDEX_RED_PACKAGE].isShow) {
				registerPopActivity(manager[POP_INDEX_RED_PACKAGE].index, false, null, null);
			}
			counter = POP_INDEX_COUPON;
		}
		handler.sendEmptyMessage(MSG_ID_SHOW);
	}

	public void logoutRelease() {
		if (manager == null || manager.length < POP_INDEX_MAX) {
			return;
		}

		// Overwrites both slots with empty entries marked shown, dropping any registered activity.
		registerPopActivity(POP_INDEX_COUPON, true, null, null);
		registerPopActivity(POP_INDEX_RED_PACKAGE, true, null, null);
	}
}
