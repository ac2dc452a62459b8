/*
 * Response holder for a single list of NewTab entries, which stays null until set.
 */
package com.wellatra.library.net.bean.model;

import java.util.List;

public class AllTabsReqonse {
	List<NewTab> goodsGroupEntityList;

	public void setGoodsGroupEntityList(List<NewTab> goodsGroupEntityList){
	this.goodsGroupEntityList = goodsGroupEntityList;
	}

	public List<NewTab> getGoodsGroupEntityList(){
	return this.goodsGroupEntityList;
	}
}
