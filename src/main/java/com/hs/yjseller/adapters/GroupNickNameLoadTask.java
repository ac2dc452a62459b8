/*
 * Finds a chat sender's group nickname in two steps driven by AsyncLoadDataTask. getDataAsync
 * queries chatGroupUserOperation by the sender's imuc id. dataLoadComplete casts the result back
 * to String and shows it on the holder's nicknameText. The data array must hold exactly one
 * EaseMessageObject; any other shape makes the query return null and leaves the view untouched on
 * show.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.utils.AsyncLoadDataTask;
import com.hs.yjseller.utils.Util;

class GroupNickNameLoadTask implements AsyncLoadDataTask.ILoadDataTask {
    final EaseChatAdapter adapter;
    final ChatViewHolder holder;

    GroupNickNameLoadTask(EaseChatAdapter adapter, ChatViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void dataLoadComplete(Object itemData, Object[] asyncData) {
        showNickName((String) itemData, asyncData);
    }

    @Override
    public Object getDataAsync(Object[] data) {
        return queryNickName(data);
    }

    public String queryNickName(Object... data) {
        if (data != null && data.length == 1) {
            EaseMessageObject message = (EaseMessageObject) data[0];
            if (message != null) {
                return adapter.chatGroupUserOperation.queryNickNameByImucId(message.getFromUserImucId());
            }
        }
        return null;
    }

    public void showNickName(String itemData, Object... data) {
        if (data != null && data.length == 1) {
            EaseMessageObject message = (EaseMessageObject) data[0];
            if (message != null) {
                // Null is turned into "" before caching, so a sender with no nickname is still
                // recorded in userGroupNickNameMap under the imuc id. The empty value then falls
                // through to adapter.setUserNickName.
                if (itemData == null) itemData = "";
                adapter.userGroupNickNameMap.put(message.getFromUserImucId(), itemData);
                if (!Util.isEmpty(itemData)) {
                    holder.nicknameText.setVisibility(View.VISIBLE);
                    holder.nicknameText.setText(itemData);
                } else {
                    adapter.setUserNickName(holder, message);
                }

            }
        }
    }

}
