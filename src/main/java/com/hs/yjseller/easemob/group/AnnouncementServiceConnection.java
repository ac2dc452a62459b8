/*
 * Binding callback for GroupAnnouncementActivity that stores the bound service's EaseService
 * instance in the activity's easeService field once the connection is made.
 */
package com.hs.yjseller.easemob.group;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.hs.yjseller.easemob.EaseService;

class AnnouncementServiceConnection implements ServiceConnection {

    final GroupAnnouncementActivity activity;

    AnnouncementServiceConnection(GroupAnnouncementActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty, so after a disconnect easeService still holds the last instance it was given.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast requires the bound service to return an EaseService.SenderBinder.
        EaseService.SenderBinder binder = (EaseService.SenderBinder) service;
        activity.easeService = binder.getService();
    }
}
