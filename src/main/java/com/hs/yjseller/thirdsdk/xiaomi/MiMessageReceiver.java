/*
 * Handles Xiaomi push callbacks. Pass-through messages with non-empty content are forwarded as
 * text to PushHandlerManager.registerNewMessage. A successful registration stores the registration
 * id in two places: GlobalSimpleDB.saveXiaoMi persists it, and ThirdSDKManager.setXiaomi keeps it
 * in memory. Command results are only logged. The notification click and arrival callbacks just
 * defer to the SDK base class.
 */
package com.hs.yjseller.thirdsdk.xiaomi;

import android.content.Context;

import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.thirdsdk.PushHandlerManager;
import com.hs.yjseller.thirdsdk.ThirdSDKManager;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

public class MiMessageReceiver extends PushMessageReceiver {

    public MiMessageReceiver() {
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        L.v("小米推送 接收到的新消息==========>  " + message.getContent());
        // Null or empty content is dropped here, so registerNewMessage never receives it.
        if(!Util.isEmpty(message.getContent())){
            PushHandlerManager.getInstance().registerNewMessage(context, message.getContent());
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage commandResult) {
        super.onCommandResult(context, commandResult);
        String command = commandResult.getCommand();
        List<String> datas = commandResult.getCommandArguments();
        // regId is the first entry of getCommandArguments(), or null when the list is null or empty.
        String regId = datas != null && datas.size() > 0?datas.get(0):null;
        // The registration id is logged only when the command is "register" and the result code is
        // 0. Nothing is stored here; storing happens in onReceiveRegisterResult.
        if("register".equals(command) && commandResult.getResultCode() == 0L) {
            L.d("regId====", regId);
        }

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage commandResult) {
        super.onReceiveRegisterResult(context, commandResult);
        String command = commandResult.getCommand();
        List<String> datas = commandResult.getCommandArguments();
        // This is the same first-argument rule as in onCommandResult, so regId can be null when
        // the argument list is empty.
        String regId = datas != null && datas.size() > 0?datas.get(0):null;
        // When the conditions hold, a null regId is still saved and handed to ThirdSDKManager
        // unchanged.
        if("register".equals(command) && commandResult.getResultCode() == 0L) {
            L.e("Xiaomi regId====", regId);
            GlobalSimpleDB.saveXiaoMi(context,regId);
            ThirdSDKManager.getInstance().setXiaomi(regId);
        }

    }

}
