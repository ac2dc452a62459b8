/*
 * Turns a fetched user profile into a conversation row. onSuccess copies the profile's name,
 * avatar, business fields and relation onto a new RefreshMessageObject. It keeps the sender id and
 * timestamp from the incoming message, and stores the row through the handler's easeService.
 */
package com.hs.yjseller.easemob;

import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.GetUserObject;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

/**
 * The profile of someone who wrote without a conversation row yet: the row is made from it.
 */
class FriendInfoCallback extends GsonHttpResponseHandler {
    final EaseMessageHandler handler;
    final EaseMessageObject messageObject;

    FriendInfoCallback(EaseMessageHandler handler, Object targetObj, Class<?> gsonClazz, EaseMessageObject messageObject) {
        super(targetObj, gsonClazz);
        this.handler = handler;
        this.messageObject = messageObject;
    }

    @Override
    public void onSuccess(Object targetObj, Object obj) {
        GetUserObject user = (GetUserObject) obj;
        // A missing profile or message leaves the conversation list unchanged.
        if (user == null || messageObject == null) {
            return;
        }
        RefreshMessageObject refreshMessage = new RefreshMessageObject();
        refreshMessage.setUser_id(messageObject.getUser_id());
        // Without attrs, the nickname and head image stay unset, but the row is still stored.
        if (user.getAttrs() != null) {
            refreshMessage.setUser_nickname(user.getAttrs().getNickName());
            refreshMessage.setUser_head_img(user.getAttrs().getImgUrl());
        }
        refreshMessage.setBizTypeId(user.getBizType());
        refreshMessage.setBizId(user.getBizId());
        refreshMessage.setRelation(user.getRelation());
        // Online_wid ties the row to the signed-in account held by GlobalHolder.
        refreshMessage.setOnline_wid(GlobalHolder.getHolder().getUser().wid);
        refreshMessage.setType("6");
        refreshMessage.setTimestamp(messageObject.getTimestamp());
        handler.easeService.refreshMessageOperation.addAfterDel(refreshMessage);
    }
}
