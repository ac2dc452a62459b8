package com.hs.yjseller.subscription;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.entities.resp.SubscriptoinMessageResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.MessageRestUsage;
import com.hs.yjseller.task.IUIController;
import com.hs.yjseller.task.TaskManager;

/**
 * Keeps the subscription-account entry of the message list up to date: on start and on each
 * "com.hs.yjseller.SUBSCRIPTION" broadcast it fetches the unread subscription messages of the
 * signed-in shop and stores their count and time on the entry.
 */
public class SubscriptionSyncService extends Service implements IUIController {
    private static final int REQ_ID_UNREAD_SUBSCRIPTION = 1001;

    private final BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            sync();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        TaskManager.getInstance().registerUIController(this);
        registerReceiver(syncReceiver, new IntentFilter(VkerApplication.ACTION_SUBSCRIPTION_SYNC));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sync();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(syncReceiver);
        TaskManager.getInstance().unRegisterUIController(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void sync() {
        if (GlobalHolder.getHolder().hasSignIn()) {
            MessageRestUsage.getUnReadMsg(REQ_ID_UNREAD_SUBSCRIPTION, getIdentification(), this);
        }
    }

    @Override
    public String getIdentification() {
        return getClass().toString() + this;
    }

    @Override
    public void refreshUI(int type, MSG msg) {
        if (type != REQ_ID_UNREAD_SUBSCRIPTION || !msg.getIsSuccess() || msg.getObj() == null) {
            return;
        }
        SubscriptoinMessageResp resp = (SubscriptoinMessageResp) msg.getObj();
        RefreshMessageObject entry = new RefreshMessageObject();
        entry.setType(RefreshMessageObject.SUBSCRIPTION);
        entry.setCount(resp.getTotal_results());
        entry.setTimestamp(resp.getEndTime());
        new RefreshMessageOperation().insertOrUpdateStatic(entry);
    }

    @Override
    public void initUI() {
    }
}
