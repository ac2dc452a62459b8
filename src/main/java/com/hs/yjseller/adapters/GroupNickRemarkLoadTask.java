/*
 * Loads the name the current user has given a group member. The query combines the sender's imuc
 * id, taken from the data array, with the user id of the message passed to the constructor. The
 * result is cached in userNickNameMap and shown on nicknameText only when non-empty.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.utils.AsyncLoadDataTask;
import com.hs.yjseller.utils.Util;

class GroupNickRemarkLoadTask implements AsyncLoadDataTask.ILoadDataTask {
    final EaseChatAdapter adapter;
    final EaseMessageObject message;
    final ChatViewHolder holder;

    GroupNickRemarkLoadTask(EaseChatAdapter adapter, EaseMessageObject message, ChatViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void dataLoadComplete(Object itemData, Object[] asyncData) {
        showGroupNickRemark((String) itemData, asyncData);
    }

    @Override
    public Object getDataAsync(Object[] data) {
        return queryGroupNickRemark(data);
    }

    public String queryGroupNickRemark(Object... data) {

        if (data != null && data.length == 1) {
            // This local message hides the field, so data[0] supplies the sender and this.message
            // supplies the user id; the two may be different objects.
            EaseMessageObject message = (EaseMessageObject) data[0];
            if (message != null) {
                return adapter.chatGroupUserRelationOperation.getUserGroupNickRemark(message.getFromUserImucId(),this.message.getUser_id());
            }
        }
        return null;
    }

    public void showGroupNickRemark(String itemData, Object... data) {
        if (data != null && data.length == 1) {
            EaseMessageObject message = (EaseMessageObject) data[0];
            if (message != null) {
                // Unlike the other name tasks there is no fallback here: an empty result is cached
                // as "" and nicknameText keeps whatever it already shows.
                if (itemData == null) itemData = "";
                adapter.userNickNameMap.put(message.getFromUserImucId(), itemData);
                if (!Util.isEmpty(itemData)) {
                    holder.nicknameText.setVisibility(View.VISIBLE);
                    holder.nicknameText.setText(itemData);
                }
            }

        }
    }

}
