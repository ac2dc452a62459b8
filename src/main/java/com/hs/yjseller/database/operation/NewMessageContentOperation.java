/*
 * Pages the stored notices of one message type, oldest first by notice_ctime, and upserts a list
 * of subscription messages.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.Model.NewMessageContent;

import java.util.ArrayList;
import java.util.List;

public class NewMessageContentOperation extends BaseOperation<NewMessageContent> {

    public List<NewMessageContent> getNewMessageList(String messageType, int offset, int limit) {
        // limit is passed before offset because that is the order of the ? marks. With offset 20
        // and limit 10, this returns rows 21 to 30.
        return new ArrayList<NewMessageContent>(queryRaw("select * from " + getTableName() + " where message_type = ? order by notice_ctime limit ? offset ?", messageType, String.valueOf(limit), String.valueOf(offset)));
    }

    public void replaceSubscriptionMsgList(List<NewMessageContent> list) {
        addOrUpdateList(list);
    }
}
