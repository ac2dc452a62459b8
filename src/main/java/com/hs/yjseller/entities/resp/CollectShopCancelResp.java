/*
 * Carries a single field, collectNum, a String that stays null until set.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;

public class CollectShopCancelResp extends BaseEntities{

	private String collectNum = null;
	
	public String getCollectNum() {
		return collectNum;
	}

	public void setCollectNum(String collectNum) {
		this.collectNum = collectNum;
	}

	
}
