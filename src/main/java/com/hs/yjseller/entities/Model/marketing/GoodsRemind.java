/*
 * Holds eight values with a getter and a setter for each, and no checks, derived values or
 * behaviour of its own. It extends BaseEntities, so anything that base class adds comes along
 * unchanged.
 */
package com.hs.yjseller.entities.Model.marketing;

import com.hs.yjseller.entities.BaseEntities;

public class GoodsRemind extends BaseEntities {
	private String wid;
	/**
	 * The accessors keep the same mixed spelling, getAid_goodsId and setAid_goodsId.
	 */
	private String aid_goodsId;
	/**
	 * status and position are ints, so they read 0 when never set, while every String field reads
	 * null.
	 */
	private int status;
	private String topic;
	private String activityId;
	private String sellType;
	private String wp_goods_id;
	private int position;

	public String getWid() {
		return wid;
	}

	public void setWid(String wid) {
		this.wid = wid;
	}

	public String getAid_goodsId() {
		return aid_goodsId;
	}

	public void setAid_goodsId(String aid_goodsId) {
		this.aid_goodsId = aid_goodsId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getSellType() {
		return sellType;
	}

	public void setSellType(String sellType) {
		this.sellType = sellType;
	}

	public String getWp_goods_id() {
		return wp_goods_id;
	}

	public void setWp_goods_id(String wp_goods_id) {
		this.wp_goods_id = wp_goods_id;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
