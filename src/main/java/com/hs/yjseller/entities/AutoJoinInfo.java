/*
 * Holds a title and a list of nested Group entries. Each Group carries an expiry date, an icon, a
 * nickname and a Segue target.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.motion.segue.Segue;

import java.util.List;

public class AutoJoinInfo extends BaseEntities {
    private List<AutoJoinInfo.Group> groups;
    private String title;

    public List<AutoJoinInfo.Group> getGroups() {
        return groups;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Group fields are public and have no accessors, so callers read and assign them directly.
     */
    public static class Group extends BaseEntities {
        public String expireDate;
        public String icon;
        public String nickname;
        public Segue segue;
    }
}
