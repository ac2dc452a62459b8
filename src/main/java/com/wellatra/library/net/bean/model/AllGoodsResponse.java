/*
 * Response holder for two goods lists and a description string. Its fields are package-private and
 * have no initial value, so each getter returns null until its setter runs.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

public class AllGoodsResponse {
	List<PictureInfo> goods ;

	List<XpictureInfo> goodsGroupEntityList;

	String desc;

	public void setGoodsGroupEntityList(List<XpictureInfo> goodsGroupEntityList){
	this.goodsGroupEntityList = goodsGroupEntityList;
	}

	public void setGoods(List<PictureInfo> goods){
	this.goods = goods;
	}

	public void setDesc(String desc){
	this.desc = desc;
	}

	public List<XpictureInfo> getGoodsGroupEntityList(){
	return this.goodsGroupEntityList;
	}

	public List<PictureInfo> getGoods(){
	return this.goods;
	}

	public String getDesc(){
	return this.desc;
	}
}
