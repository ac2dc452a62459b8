/*
 * Lets an advertisement nest others of its own type: each entry in child_nav_list can hold its own
 * list, so the tree can reach any depth, and a null list ends a branch.
 */
package com.hs.yjseller.entities.Model.marketing;

import java.util.ArrayList;

public class ChildrenAdvertisement extends MarketingAdvertisement {
    private ArrayList<ChildrenAdvertisement> child_nav_list = null;

    public ArrayList<ChildrenAdvertisement> getChild_nav_list() {
        return this.child_nav_list;
    }

    public void setChild_nav_list(ArrayList<ChildrenAdvertisement> child_nav_list) {
        this.child_nav_list = child_nav_list;
    }
}
