/*
 * Holds a list of ShopAttentionList entries and a total_results count kept as text. It implements
 * Serializable directly.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.Model.ShopAttentionList;

import java.io.Serializable;
import java.util.ArrayList;

public class CollectShopListResp implements Serializable {
	
	/**
	 * Both fields start null, so a list that was never set is null rather than empty.
	 */
	private ArrayList<ShopAttentionList> datalist = null;
	private String total_results = null;
	
	public ArrayList<ShopAttentionList> getDatalist() {
		return datalist;
	}
	public void setDatalist(ArrayList<ShopAttentionList> datalist) {
		this.datalist = datalist;
	}
	public String getTotal_results() {
		return total_results;
	}
	public void setTotal_results(String total_results) {
		this.total_results = total_results;
	}
	
	
	 

}
