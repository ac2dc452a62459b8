package com.hs.yjseller;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.home.AdvertisementActivity;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.utils.Util;

/**
 * Leaves the splash screen: the guide on the first launch, the update guide after an update, the
 * stored launch advertisement when there is one, else the main screen.
 */
class FirstActivityHandler extends Handler {

    final FirstActivity activity;

    FirstActivityHandler(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (GlobalSimpleDB.getBoolean(activity, "FIRST_LAUNCH")) {
            LaunchViewsActivity_.intent(activity).start();
        } else if (Util.isShowUpdateViews(activity)) {
            UpdateViewsActivity_.intent(activity).start();
        } else if (!Util.isEmpty(GlobalSimpleDB.getString(activity, "LaunchAdvertisement"))) {
            activity.startActivity(new Intent(activity, AdvertisementActivity.class));
        } else {
            activity.startActivity(new Intent(activity, VDNewMainActivity.class));
        }
        activity.finish();
    }
}
