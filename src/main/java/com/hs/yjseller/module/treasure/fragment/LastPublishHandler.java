package com.hs.yjseller.module.treasure.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.wellatra.library.net.bean.model.LatestAnnouncementRequest;

/**
 * Polls the latest announcements every 5 seconds while the list is visible, asking for what is
 * newer than the last version received.
 */
class LastPublishHandler extends Handler {
    static final long POLL_DELAY = 5000;

    final FragmentActivity activity;

    LastPublishHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (LastPublishFragment.isNeenRequest && activity != null) {
            LatestAnnouncementRequest request = new LatestAnnouncementRequest();
            request.setPage(1);
            request.setLastVersion(LastPublishFragment.newLastVersion);
            LastPublishFragment.getData(activity, request, msg.what);
        }
        sendEmptyMessageDelayed(msg.what, POLL_DELAY);
    }
}
