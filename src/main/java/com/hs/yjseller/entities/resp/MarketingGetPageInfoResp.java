/*
 * Holds one page of marketing material results together with a search title, a right-hand button
 * action and paging counters.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.ArrayList;

/**
 * 功能描述 营销--推广查看推广信息返回数据封装类（整页地址）
 */
public class MarketingGetPageInfoResp extends BaseObject {

	private String searchTitle = null;// 页面搜索显示标题

	private Action rightBtn = null; // 页面搜索右侧按钮

	/**
	 * The four counters default to 0 and are set independently; nothing derives totalPage from
	 * total and countSize, so total 25 with countSize 10 keeps whatever totalPage was set rather
	 * than 3.
	 */
	private int total = 0; // 总数

	private int currentPage = 0; // 当前页

	private int totalPage = 0; // 总页数

	private int countSize = 0; // 每页数量

	/**
	 * Null until set, which differs from an empty page; the getter returns the stored list itself.
	 */
	private ArrayList<MaterialInfo> materialList = null; // 数据列表

	public String getSearchTitle() {
		return searchTitle;
	}

	public void setSearchTitle(String searchTitle) {
		this.searchTitle = searchTitle;
	}

	public Action getRightBtn() {
		return rightBtn;
	}

	public void setRightBtn(Action rightBtn) {
		this.rightBtn = rightBtn;
	}

	public ArrayList<MaterialInfo> getMaterialList() {
		return materialList;
	}

	public void setMaterialList(ArrayList<MaterialInfo> materialList) {
		this.materialList = materialList;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getCountSize() {
		return countSize;
	}

	public void setCountSize(int countSize) {
		this.countSize = countSize;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

}
