/*
 * Loads a chat sender's contact remark name. getDataAsync queries contactsOperation by the
 * sender's imuc id. dataLoadComplete records the result app-wide through
 * VkerApplication.setContactReMark and shows it on nicknameText. The data array must hold exactly
 * one EaseMessageObject, otherwise both steps do nothing.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.utils.AsyncLoadDataTask;
import com.hs.yjseller.utils.Util;

class RemarkNameLoadTask implements AsyncLoadDataTask.ILoadDataTask {
    final EaseChatAdapter adapter;
    final ChatViewHolder holder;

    RemarkNameLoadTask(EaseChatAdapter adapter, ChatViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void dataLoadComplete(Object itemData, Object[] asyncData) {
        showRemarkName((String) itemData, asyncData);
    }

    @Override
    public Object getDataAsync(Object[] data) {
        return queryRemarkName(data);
    }


    public String queryRemarkName(Object... data) {
        if (data != null && data.length == 1) {
            EaseMessageObject message = (EaseMessageObject) data[0];
            if (message != null) {
                return adapter.contactsOperation.getRemarkNameByImucid(message.getFromUserImucId());
            }
        }
        return null;
    }

    public void showRemarkName(String itemData, Object... data) {
        if (data != null && data.length == 1) {
            EaseMessageObject message = (EaseMessageObject) data[0];
            if (message != null) {
                // Null is stored as "", so senders without a remark are recorded too. An empty
                // result hands the row to adapter.setUserGroupNickName instead of showing text.
                if (itemData == null) itemData = "";
                VkerApplication.getInstance().setContactReMark(message.getFromUserImucId(), itemData);
                if (!Util.isEmpty(itemData)) {
                    holder.nicknameText.setVisibility(View.VISIBLE);
                    holder.nicknameText.setText(itemData);
                } else {
                    adapter.setUserGroupNickName(holder, message);
                }
            }
        }
    }
}
