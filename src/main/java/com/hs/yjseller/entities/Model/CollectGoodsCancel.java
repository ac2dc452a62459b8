/*
 * Request entity holding the list of goods entries to drop; the list stays null until it is set.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;

import java.util.ArrayList;

public class CollectGoodsCancel extends BaseEntities{

	private ArrayList<CollectGoodsParam> del_data = null;

	public ArrayList<CollectGoodsParam> getDel_data() {
		return del_data;
	}

	public void setDel_data(ArrayList<CollectGoodsParam> del_data) {
		this.del_data = del_data;
	}

	
}
