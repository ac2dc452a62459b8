/*
 * Handles a friend-search response. The parsed result is written straight onto the owning task's
 * result field, and any failure text goes into slot 0 of the error array owned by the caller.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

class SearchFriendHandler extends GsonHttpResponseHandler {

    final SearchFriendTask task;
    final String[] error;
    SearchFriendHandler(SearchFriendTask task, Object requestFlag, Class resultType, String[] error) {
        super(requestFlag, resultType);
        this.task = task;
        this.error = error;
    }

    @Override
    public void onSuccess(Object requestFlag, Object result) {
        // The task reads the search result from its own field, not from a holder array.
        this.task.result = result;
    }

    @Override
    public void onFailure(Object requestFlag, String errorMessage) {
        this.error[0] = errorMessage;
    }
}
