package com.hs.yjseller.contacts;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds ContactsActivity_3_0 to the contacts sync service and starts a sync once connected.
 */
class ContactsServiceConnection implements ServiceConnection {

    final ContactsActivity_3_0 activity;

    ContactsServiceConnection(ContactsActivity_3_0 activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.contactsSyncService = ((ContactsSyncService.LocalBinder) service).getService();
        activity.contactsSyncService.startSync(activity);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.contactsSyncService = null;
    }
}
