/*
 * Data holder for one member: avatar, nickname and join time as strings, exposed through getters
 * only; MyMembersAdapter displays each.
 */
package com.hs.yjseller.module.menghead.bean;

import com.hs.yjseller.entities.BaseEntities;

public class Members extends BaseEntities {
    private String avatar;
    private String nickname;
    private String joinTime;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getJoinTime() {
        return joinTime;
    }
}
