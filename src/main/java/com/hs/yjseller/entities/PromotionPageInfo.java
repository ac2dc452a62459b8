/*
 * Carries three string identifiers, aid, promotionId and wid, through plain getters and setters
 * with no validation; fields that are never set stay null.
 */
package com.hs.yjseller.entities;

public class PromotionPageInfo extends BaseEntities{
	private String aid;
	private String promotionId;
	private String wid;

	public String getAid() {
		return aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public String getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	public String getWid() {
		return wid;
	}

	public void setWid(String wid) {
		this.wid = wid;
	}
}
