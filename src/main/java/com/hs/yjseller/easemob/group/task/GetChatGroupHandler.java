/*
 * Receives the result of a group-info request and copies it into one-slot arrays owned by the
 * caller. The parsed group goes to groups[0]; on failure, the short message and the detail go to
 * their own holders.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

/**
 * 获取群信息结果处理
 */
class GetChatGroupHandler extends GsonHttpResponseHandler<ChatGroup> {

    final GetChatGroupTask task;
    final ChatGroup[] groups;
    final String[] errorMessage;
    final String[] errorDetail;
    GetChatGroupHandler(GetChatGroupTask task, Object requestFlag, Class resultType, ChatGroup[] chatGroups, String[] mMessageHolder, String[] mDetailMessageHolder) {
        super(requestFlag, resultType);
        this.task = task;
        this.groups = chatGroups;
        this.errorMessage = mMessageHolder;
        this.errorDetail = mDetailMessageHolder;
    }

    @Override
    public void onSuccess(Object requestFlag, ChatGroup result) {
        this.groups[0] = result;
    }

    /**
     * The message and the detail are kept apart, each at index 0 of its own holder, so the caller
     * can show either one.
     */
    @Override
    public void onFailure(Object requestFlag, String message, String detailMessage) {
        this.errorMessage[0] = message;
        this.errorDetail[0] = detailMessage;
    }
}
