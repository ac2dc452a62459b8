/*
 * Entity holding identifiers for a share image request: goods id, plan id, an entrance value and a
 * group id.
 */
package com.wellatra.library.net.bean.model;

import com.hs.yjseller.entities.BaseEntities;

public class GetFriendsShareImg extends BaseEntities {
    private String wp_goods_id;
    private String planId;
    /**
     * Typed as Object, so any value can be stored, and callers must cast it back.
     */
    private Object entrance=null;
    private String groupId=null;


    public String getWp_goods_id() {
        return wp_goods_id;
    }

    public void setWp_goods_id(String wp_goods_id) {
        this.wp_goods_id = wp_goods_id;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

	public Object getEntrance() {
		return entrance;
	}

	public void setEntrance(Object entrance) {
		this.entrance = entrance;
	}

	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
}
