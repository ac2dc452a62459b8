/*
 * Routes raw push payloads to system notifications and in-app listeners, and drops repeats.
 * registerNewMessage parses a JSON string and turns its "t" field into a numeric type. For every
 * type except the shopping-cart count, it checks the payload's messageId against a set kept in
 * memory and persisted through GlobalSimpleDB. New or id-less messages go to
 * NotificationUtil.notify and then to each IPushCalback registered on the single instance from
 * getInstance. Every push source shares that one callback list and id set.
 */
package com.hs.yjseller.thirdsdk;

import android.content.Context;

import com.google.gson.Gson;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.NotificationUtil;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class PushHandlerManager {
    public static PushHandlerManager getInstance() {
        return PushHandlerSingleton.INSTANCE.getManager();
    }

    private List<ThirdSDKManager.IPushCalback> calbacks = new ArrayList<>();
    /**
     * Ids already shown; this stays empty until the first non-cart message arrives, when it is
     * loaded from storage.
     */
    private Set<String> messageIds = new HashSet<>();

    public void registerCallBack(ThirdSDKManager.IPushCalback calback) {
        calbacks.add(calback);
    }

    public void unRegisterCallBack(ThirdSDKManager.IPushCalback calback) {
        calbacks.remove(calback);
    }

    private void notifyCallBack(String str) {
        for (ThirdSDKManager.IPushCalback calback : calbacks) {
            calback.newMessage(str);
        }
    }

    public void clearCallBack() {
        calbacks.clear();
    }

    /**
     * Every field is optional, and a missing key keeps its empty default. If the JSON cannot be
     * parsed, typeStr stays empty, parsing fails and what stays 0, so nothing is shown. If Gson
     * rejects the "s" object after "t" was read, messageId is never read, so the message is shown
     * without a duplicate check.
     */
    public void registerNewMessage(Context context, String v) {
        int what = 0;
        String typeStr = "";
        String add = "";
        String toData = "";
        String jumpModelJSON = "";                    //页面跳转model 的json
        GlobalPageSegue model = null;
        String content="";
        String messageId = null;
        L.v("GeTuiIntentService个推 接收到的新消息==========>  " + v);
        if (!Util.isEmpty(v)) {
            try {
                JSONObject jsonObject = new JSONObject(v);
                if (jsonObject.has("t")) {
                    typeStr = jsonObject.getString("t");
                }
                if (jsonObject.has("c")){
                    content = jsonObject.getString("c");
                }
                if (jsonObject.has("n")) {
                    add = jsonObject.getString("n");
                }
                if (jsonObject.has("s")) {
                    jumpModelJSON = jsonObject.getString("s");
                }
                if (jsonObject.has("b")) {
                    toData = jsonObject.getString("b");
                }
                if (jumpModelJSON != null && !"".equals(jumpModelJSON)) {
                    Gson gson = new Gson();
                    model = gson.fromJson(jumpModelJSON, GlobalPageSegue.class);
                } else {
                    model = null;
                }
                if (jsonObject.has("messageId")) {
                    messageId = jsonObject.getString("messageId");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                what = Integer.parseInt(typeStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A zero type, including one that could not be parsed, is dropped here.
            if (what == 0)
                return;
            if (what == PushMsgType.TYPE_SHOP_CART_COUNT) {
                try {
                    Integer.parseInt(add);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Only an empty set is reloaded, so ids seen in this process are never replaced by
                // the stored copy.
                if (messageIds.size() <= 0) {
                    if (GlobalSimpleDB.getMessageData(context) != null) {
                        messageIds.addAll(GlobalSimpleDB.getMessageData(context));
                    }
                }
                // Example: {"t":"6","c":"hi","messageId":"m1"} first adds m1, saves the set,
                // notifies and passes "6" to listeners; a second copy with m1 is ignored. A
                // payload without messageId is shown every time.
                if (messageId == null || !messageIds.contains(messageId)) {
                    if (messageId != null) {
                        messageIds.add(messageId);
                        GlobalSimpleDB.savePushIdData(context, messageIds);
                    }
                    NotificationUtil.notify(context, what, content, toData,model);
                    notifyCallBack(typeStr);
                }
            }
        }
    }

}
