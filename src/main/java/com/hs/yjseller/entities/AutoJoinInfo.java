package com.hs.yjseller.entities;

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

    public static class Group extends BaseEntities {
    }
}
