/*
 * Merges the two user lists from an invite response into lists owned by the caller: users who were
 * added and users who were not.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.entities.InviteUsersResponse;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

import java.util.List;

class InviteUsersToGroupHandler extends GsonHttpResponseHandler<InviteUsersResponse> {

    final InviteUsersToGroupTask task;
    final List successUsers;
    final List failedUsers;
    InviteUsersToGroupHandler(InviteUsersToGroupTask task, Object requestFlag, Class resultType, List successUsers, List failedUsers) {
        super(requestFlag, resultType);
        this.task = task;
        this.successUsers = successUsers;
        this.failedUsers = failedUsers;
    }

    @Override
    public void onSuccess(Object requestFlag, InviteUsersResponse result) {
        // A null response, or a null or empty list, adds nothing. Otherwise the entries are
        // appended rather than replacing what is there, so lists reused across calls keep earlier
        // users; for example, a response with 2 successes and 1 failure adds 2 entries and 1
        // entry.
        if(result != null) {
            if(result.getSuccessUsers() != null && result.getSuccessUsers().size() != 0) {
                this.successUsers.addAll(result.getSuccessUsers());
            }
            if(result.getFailedUsers() != null && result.getFailedUsers().size() != 0) {
                this.failedUsers.addAll(result.getFailedUsers());
            }
        }
    }
}
