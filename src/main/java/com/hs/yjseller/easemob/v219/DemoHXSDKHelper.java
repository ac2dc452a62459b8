/*
 * Supplies the app's model, notifier and notification text provider to the base helper's onInit,
 * and routes contact-list reads and writes to that model.
 */
package com.hs.yjseller.easemob.v219;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

import java.util.Map;

/** The app's IM helper: its model keeps the contacts, its notifier posts new messages. */
public class DemoHXSDKHelper extends HXSDKHelper {

    @Override
    protected HXSDKModel createModel(Context context) {
        return new DemoHXSDKModel(context);
    }

    @Override
    protected HXNotifier createNotifier() {
        return new NewMessageNotifier(this);
    }

    @Override
    protected HXNotifier.HXNotificationInfoProvider getNotificationListener() {
        return new ChatNotificationInfoProvider(this);
    }

    @Override
    public DemoHXSDKModel getModel() {
        // createModel here always returns a DemoHXSDKModel, so the cast holds once onInit has set
        // hxModel; before that the result is null.
        return (DemoHXSDKModel) hxModel;
    }

    public Map<String, User> getContactList() {
        return getModel().getContactList();
    }

    public void setContactList(Map<String, User> contactList) {
        getModel().saveContactList(contactList);
    }

    @Override
    public void logout(EMCallBack callback) {
        // The stored password is cleared before the SDK logout starts, whatever the callback later
        // reports.
        setPassword(null);
        EMChatManager.getInstance().logout(new LogoutCallBack(this, callback));
    }
}
