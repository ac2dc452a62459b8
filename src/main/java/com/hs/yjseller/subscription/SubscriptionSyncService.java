package com.hs.yjseller.subscription;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.operation.SubscriberOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.marketing.AccountList;
import com.hs.yjseller.entities.resp.AccountListResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.task.IUIController;
import com.hs.yjseller.task.TaskManager;

/**
 * Keeps the stored subscription accounts (公众号) up to date: on start and on each
 * "com.hs.yjseller.SUBSCRIPTION" broadcast (a shop followed or unfollowed) it fetches the accounts
 * the signed-in shop follows and stores them, whose names and pictures the message list's account
 * rows, the account's feed and the chat's follow bar read by aid.
 */
public class SubscriptionSyncService extends Service implements IUIController {
    private static final int REQ_ID_SUBSCRIBED_ACCOUNTS = 1001;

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
            MarketingRestUsage.accountList(REQ_ID_SUBSCRIBED_ACCOUNTS, getIdentification(), this, new AccountList());
        }
    }

    @Override
    public String getIdentification() {
        return getClass().toString() + this;
    }

    @Override
    public void refreshUI(int type, MSG msg) {
        if (type != REQ_ID_SUBSCRIBED_ACCOUNTS || !msg.getIsSuccess() || msg.getObj() == null) {
            return;
        }
        AccountListResp resp = (AccountListResp) msg.getObj();
        SubscriberOperation subscribers = new SubscriberOperation();
        subscribers.clearTable();
        if (resp.getAccount_list() != null) {
            subscribers.addOrUpdateList(resp.getAccount_list());
        }
    }

    @Override
    public void initUI() {
    }
}
