/*
 * Request for goods, tagged getAllGoods, that carries paging, search, type, group and period
 * filters. Almost all fields are boxed types or strings and stay null until set. Only pagenum is a
 * primitive and reads 0 by default. goodsGroupIds is a raw ArrayList, so nothing checks the type
 * of its elements when it is filled.
 */
package com.wellatra.library.net.bean.model;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;
import com.wellatra.library.net.annotation.BeanName;

import java.util.ArrayList;

@BeanName("getAllGoods")
public class GetAllGoodsRequest extends BaseObject {
	private String timestamp;
	/**
	 * Primitive int, so it cannot express "not set": an unset page number reads 0, unlike the
	 * boxed filters below.
	 */
	private int pagenum;
	private String goodsType;
	private String searchCode;
	private String goodsId;
	/**
	 * Boxed types let a filter stay null, distinguishing an unset value from 0.
	 */
	private Integer shopType;
	private Long wid;
	private Integer goodsGroupId;
	/**
	 * Raw list type; elements come back as Object, and callers must cast them.
	 */
	private ArrayList goodsGroupIds;
	private Long periodsId;
	private Integer findType;

	public void setGoodsGroupIds(ArrayList goodsGroupIds) {
		this.goodsGroupIds = goodsGroupIds;
	}
	public ArrayList getGoodsGroupIds() {
		return goodsGroupIds;
	}

	public void setTimestamp(String timestamp){
		this.timestamp = timestamp;
	}

	public void setPagenum(int pagenum){
		this.pagenum = pagenum;
	}

	public void setGoodsType(String goodsType){
		this.goodsType = goodsType;
	}

	public void setSearchCode(String searchCode){
		this.searchCode = searchCode;
	}

	public void setGoodsId(String goodsId){
		this.goodsId = goodsId;
	}

	public void setShopType(Integer shopType){
		this.shopType = shopType;
	}



	public void setGoodsGroupId(Integer goodsGroupId){
		this.goodsGroupId = goodsGroupId;
	}

	public void setWid(Long wid){
		this.wid = wid;
	}

	public void setPeriodsId(Long periodsId){
		this.periodsId = periodsId;
	}

	public String getTimestamp(){
		return this.timestamp;
	}

	public int getPagenum(){
		return this.pagenum;
	}

	public String getGoodsType(){
		return this.goodsType;
	}

	public String getSearchCode(){
		return this.searchCode;
	}

	public String getGoodsId(){
		return this.goodsId;
	}

	public Integer getShopType(){
		return this.shopType;
	}

	public Long getWid(){
		return this.wid;
	}

	public Integer getGoodsGroupId(){
		return this.goodsGroupId;
	}

	public Long getPeriodsId(){
		return this.periodsId;
	}
	public Integer getFindType() {
		return this.findType;
	}
	public void setFindType(Integer findType){
		this.findType = findType;
	}
}
