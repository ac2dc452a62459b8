package com.hs.yjseller.home.task;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.task.ITask;

import java.util.ArrayList;
import java.util.List;

/**
 * Brings the unread chats of the given IM users into the message list: for each user with unread messages a row
 * with the last text, its time and the unread count; then the users' names and avatars are fetched and the rows
 * saved with them (HxUnReadMsgHandler). The MSG carries the rows.
 */
public class LoadHxUnReadMsgTask extends ITask {

    final RefreshMessageOperation refreshMessageOperation = new RefreshMessageOperation();
    private final List<String> imucUids;

    public LoadHxUnReadMsgTask(int flag, List<String> imucUids) {
        super(flag);
        this.imucUids = imucUids;
    }

    @Override
    public MSG doTask() {
        List<RefreshMessageObject> list = new ArrayList<RefreshMessageObject>();
        List<String> unReadUids = new ArrayList<String>();
        for (String imucUid : imucUids) {
            EMConversation conversation = EMChatManager.getInstance().getConversation(imucUid);
            List<EMMessage> messages = conversation.getAllMessages();
            if (conversation.getUnreadMsgCount() == 0 || messages.isEmpty()) {
                continue;
            }
            EMMessage last = messages.get(messages.size() - 1);
            RefreshMessageObject refreshMessageObject = new RefreshMessageObject();
            refreshMessageObject.setUser_id(imucUid);
            refreshMessageObject.setOnline_wid(GlobalHolder.getHolder().getUser().wid);
            refreshMessageObject.setType("6");
            refreshMessageObject.setCount(String.valueOf(conversation.getUnreadMsgCount()));
            refreshMessageObject.setTimestamp(String.valueOf(last.getMsgTime()));
            if (last.getBody() instanceof TextMessageBody) {
                refreshMessageObject.setMessage(((TextMessageBody) last.getBody()).getMessage());
            }
            list.add(refreshMessageObject);
            unReadUids.add(imucUid);
        }
        if (!unReadUids.isEmpty()) {
            EasemobRestUsage.getMutilUserInfoSync(context, unReadUids, EasemobHolder.getInstance().getImucUid(),
                    new HxUnReadMsgHandler(this, null, new HxUnReadUserListToken(this).getType(), list));
        }
        return new MSG(true, list);
    }
}
