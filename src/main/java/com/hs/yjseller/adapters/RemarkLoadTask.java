/*
 * Looks up a contact's remark name and writes it into a conversation row. getDataAsync delegates
 * to queryRemark, and dataLoadComplete hands that result to applyRemark with the same params. Both
 * expect params to hold exactly one RefreshMessageObject.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.utils.AsyncLoadDataTask.ILoadDataTask;
import com.hs.yjseller.utils.Util;

class RemarkLoadTask implements ILoadDataTask {

    final MainMessageAdapter adapter;  // 外部类 Adapter
    final MainMessageViewHolder holder;

    RemarkLoadTask(MainMessageAdapter mainMessageAdapter, MainMessageViewHolder mainMessageViewHolder) {
        adapter = mainMessageAdapter;
        holder = mainMessageViewHolder;
    }

    @Override
    public void dataLoadComplete(Object result, Object[] params) {
        applyRemark((String) result, params);
    }

    @Override
    public Object getDataAsync(Object[] params) {
        return queryRemark(params);
    }

    /**
     * Returns the remark name for the object's user id, or null when params is null, has any
     * length other than 1, or holds null.
     */
    public String queryRemark(Object... params) {

        if (params != null && params.length == 1) {
            RefreshMessageObject refreshMessageObject = (RefreshMessageObject) params[0];
            if (refreshMessageObject != null) {
                String remarkName = adapter.contactsOperation.getRemarkNameByImucid(refreshMessageObject.getUser_id());
                return remarkName;
            }

        }
        return null;
    }

    /**
     * Runs with the string returned by queryRemark. The same params checks apply, so two params do
     * nothing.
     */
    public void applyRemark(String result, Object... params) {

        if (params != null && params.length == 1) {
            RefreshMessageObject refreshMessageObject = (RefreshMessageObject) params[0];
            if (refreshMessageObject != null) {

                // A null remark is stored as "" so the application always receives a string.
                if (result == null) {
                    result = "";
                }

                VkerApplication.getInstance()
                        .setContactReMark(refreshMessageObject.getUser_id(), result);
                // The row text changes only for a non-empty remark; otherwise the existing text
                // stays.
                if (!Util.isEmpty(result)) {
                    holder.lastMessageText.setText(result);
                }
            }
        }


    }
}
