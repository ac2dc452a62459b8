/*
 * Holds an ordered list of PictureInfo entries for an investment detail view, together with
 * WebViewShare entries looked up by string key.
 */
package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;
import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.ArrayList;
import java.util.HashMap;

public class InvestDetailVo extends BaseObject {

	private ArrayList<PictureInfo> data = null;
	/**
	 * HashMap.get returns null for a missing key, and the map itself stays null until set.
	 */
	private HashMap<String, WebViewShare> share = null;
	
	public ArrayList<PictureInfo> getData() {
		return data;
	}
	
	public void setData(ArrayList<PictureInfo> data) {
		this.data = data;
	}
	
	public HashMap<String, WebViewShare> getShare() {
		return share;
	}
	
	public void setShare(HashMap<String, WebViewShare> share) {
		this.share = share;
	}
}
