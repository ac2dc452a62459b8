/*
 * Sets up the IM client once per helper instance. onInit builds the model, notifier and provider
 * through the subclass hooks and registers a connection listener; later calls return true at once.
 * Account getters and setters go straight to the model, so they throw on a null model before
 * onInit. The connection callbacks only write log lines.
 */
package com.hs.yjseller.easemob.v219;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.hs.yjseller.utils.L;

/**
 * Sets up the IM client once per process: its model (stored account), notifier and connection
 * listener; keeps the signed-in IM account and logs out.
 */
public abstract class HXSDKHelper {
    Context appContext;
    HXSDKModel hxModel;
    HXNotifier notifier;
    private boolean sdkInited;

    public synchronized boolean onInit(Context context) {
        // Repeat calls change nothing, so the first context passed is the one kept.
        if (sdkInited) {
            return true;
        }
        appContext = context;
        hxModel = createModel(context);
        notifier = createNotifier();
        notifier.init(context);
        // The notifier is initialised before its provider is attached, and both happen before the
        // connection listener is registered.
        notifier.setNotificationInfoProvider(getNotificationListener());
        EMChatManager.getInstance().addConnectionListener(new HXConnectionListener(this));
        sdkInited = true;
        return true;
    }

    protected abstract HXSDKModel createModel(Context context);

    protected abstract HXNotifier createNotifier();

    protected abstract HXNotifier.HXNotificationInfoProvider getNotificationListener();

    public HXSDKModel getModel() {
        return hxModel;
    }

    public HXNotifier getNotifier() {
        return notifier;
    }

    public String getHXId() {
        return hxModel.getHXId();
    }

    public String getPassword() {
        return hxModel.getPwd();
    }

    public void setHXId(String hxId) {
        hxModel.setHXId(hxId);
    }

    public void setPassword(String password) {
        hxModel.setPwd(password);
    }

    public void logout(EMCallBack callback) {
        // The password is cleared before the SDK logout starts, whatever the callback later
        // reports.
        setPassword(null);
        EMChatManager.getInstance().logout(new HXSDKCallBackWrapper(this, callback));
    }

    protected void onConnectionConflict() {
        L.v("IM account signed in on another device");
    }

    protected void onCurrentAccountRemoved() {
        L.v("IM account removed");
    }

    protected void onConnectionConnected() {
        L.v("IM connected");
    }

    protected void onConnectionDisconnected(int error) {
        L.v("IM disconnected: " + error);
    }
}
