/*
 * Receives the outcome of a business-training group join request and copies it into arrays the
 * caller passes in, so the caller can read the joined group or the error once the request is done.
 * Each array is a one-slot holder, and only index 0 is written.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

/**
 * 业务培训群加入后数据保存处理
 */
class BusinessTrainingJoinGroupHandler extends GsonHttpResponseHandler<ChatGroup> {

    final BusinessTrainingJoinGroupTask task;
    final ChatGroup[] groups;
    final String[] errorMessage;
    final String[] errorDetail;
    BusinessTrainingJoinGroupHandler(BusinessTrainingJoinGroupTask task, Object requestFlag, Class resultType, ChatGroup[] chatGroups, String[] mMessageHolder, String[] mDetailMessageHolder) {
        super(requestFlag, resultType);
        this.task = task;
        this.groups = chatGroups;
        this.errorMessage = mMessageHolder;
        this.errorDetail = mDetailMessageHolder;
    }

    @Override
    public void onSuccess(Object requestFlag, ChatGroup result) {
        // Stores the parsed group as given, so a null result puts null in slot 0.
        this.groups[0] = result;
    }

    @Override
    public void onFailure(Object requestFlag, String message, String detailMessage) {
        this.errorMessage[0] = message;
        this.errorDetail[0] = detailMessage;
    }
}
