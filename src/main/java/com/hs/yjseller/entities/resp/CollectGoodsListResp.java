/*
 * Holds a list of GoodsListInfo entries with paging details in a nested PageInfoObject; both
 * classes implement Serializable. Every paging value is a String, and all fields start null.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.Model.GoodsListInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class CollectGoodsListResp implements Serializable {

	private ArrayList<GoodsListInfo> data = null;
	private PageInfoObject page_info = null;

	public ArrayList<GoodsListInfo> getData() {
		return data;
	}

	public void setData(ArrayList<GoodsListInfo> data) {
		this.data = data;
	}

	public PageInfoObject getPage_info() {
		return page_info;
	}

	public void setPage_info(PageInfoObject page_info) {
		this.page_info = page_info;
	}

	/**
	 * A non-static inner class, so each instance keeps a hidden reference to an enclosing
	 * CollectGoodsListResp and is created through one, as in outer.new PageInfoObject().
	 * Serializing it also serializes that outer object.
	 */
	public class PageInfoObject implements Serializable {

		/**
		 * The paging numbers are Strings, so any arithmetic, such as working out the next page,
		 * has to parse them first.
		 */
		private String current_page = null;
		private String limit = null;
		private String total_num = null;

		public String getCurrent_page() {
			return current_page;
		}
		public void setCurrent_page(String current_page) {
			this.current_page = current_page;
		}
		public String getLimit() {
			return limit;
		}
		public void setLimit(String limit) {
			this.limit = limit;
		}
		public String getTotal_num() {
			return total_num;
		}
		public void setTotal_num(String total_num) {
			this.total_num = total_num;
		}
	}

}
