/*
 * Supplies the text and tap target for chat notifications on behalf of the notifier. Title, small
 * icon and summary text return null or 0, which leaves their choice to the notifier. The ticker
 * line and the launch intent are built from the message's type, sender and recipient, using the
 * helper's app context.
 */
package com.hs.yjseller.easemob.v219;

import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.hs.yjseller.easemob.SingleChatActivity_;
import com.hs.yjseller.easemob.CommonUtils;

class ChatNotificationInfoProvider implements HXNotifier.HXNotificationInfoProvider{
    final DemoHXSDKHelper helper;
    ChatNotificationInfoProvider(DemoHXSDKHelper helper){
        this.helper = helper;
    }

    @Override
    public String getTitle(EMMessage message) {
        //修改标题,这里使用默认
        return null;
    }

    @Override
    public int getSmallIcon(EMMessage message) {
        //设置小图标，这里为默认
        return 0;
    }

    @Override
    public String getDisplayedText(EMMessage message) {
        // 设置状态栏的消息提示，可以根据message的类型做相应提示
        String ticker = CommonUtils.getMessageDigest(message, helper.appContext);
        // Only text messages are rewritten: every bracketed run of two or three characters becomes
        // the placeholder, so "hi [ab]" becomes "hi [表情]", while "[a]" or "[abcd]" stays as it is.
        if(message.getType() == EMMessage.Type.TXT){
            ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
        }
        // The sender id is always prefixed, so the result reads "sender: digest" even when the
        // digest is empty.
        return message.getFrom() + ": " + ticker;
    }

    @Override
    public String getLatestText(EMMessage message, int fromUsersNum,
                                int messageNum) {
        return null;
    }

    @Override
    public Intent getLaunchIntent(EMMessage message) {
        //设置点击通知栏跳转事件
        Intent intent = new Intent(helper.appContext, SingleChatActivity_.class);
        // Any chat type other than single chat falls into the else branch and gets a groupId
        // extra.
        ChatType chatType = message.getChatType();
        if (chatType == ChatType.Chat) { // 单聊信息
            intent.putExtra("userId", message.getFrom());
            intent.putExtra("chatType", 1);
        } else { // 群聊信息
            // message.getTo()为群聊id
            intent.putExtra("groupId", message.getTo());
            // Only GroupChat also sets chatType to 2; other non-single types carry groupId with no
            // chatType extra at all.
            if(chatType == ChatType.GroupChat){
                intent.putExtra("chatType", 2);
            }
        }
        return intent;
    }
}
