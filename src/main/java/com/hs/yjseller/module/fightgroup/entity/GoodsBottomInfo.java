/*
 * Holds a tips string and a list of BtnInfo buttons. btns is public and also has a getter and a
 * setter, so both routes reach the same list reference.
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.hs.yjseller.entities.BaseEntities;

import java.util.ArrayList;

public class GoodsBottomInfo extends BaseEntities {
	private String tips=null;
	public ArrayList<BtnInfo> btns;

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}


	public ArrayList<BtnInfo> getBtns() {
		return btns;
	}

	public void setBtns(ArrayList<BtnInfo> btns) {
		this.btns = btns;
	}
}
