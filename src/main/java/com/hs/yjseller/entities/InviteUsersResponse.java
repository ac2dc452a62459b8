/*
 * Lists the users an invite succeeded for and failed for. Both lists are read-only and typed with
 * wildcards, so elements come out as Object.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class InviteUsersResponse extends BaseEntities {
    private List<?> successUsers;
    private List<?> failedUsers;

    public List<?> getSuccessUsers() {
        return successUsers;
    }

    public List<?> getFailedUsers() {
        return failedUsers;
    }
}
