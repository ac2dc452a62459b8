/*
 * Plain product-detail holder made of several PictureInfo lists, a product id and name, and share
 * settings keyed by string. It has no base class or annotation. Each field starts null, and the
 * getters return the stored lists and map themselves, so changes a caller makes to them show up in
 * this object.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.HashMap;
import java.util.List;

public class GetProdDetail {
	private List<PictureInfo> moneyInfo=null;
	private List<PictureInfo> other=null;
	private List<PictureInfo> fundTimeInfo=null;
	private String pid=null;
	private String productName=null;
	/**
	 * Maps a string key to its WebViewShare settings, so one product can carry several share
	 * configurations. A missing key yields null from HashMap.get.
	 */
	private HashMap<String,WebViewShare> share=null;
	/**
	 * Another PictureInfo list, separate from fundTimeInfo, each filled through its own setter.
	 */
	private List<PictureInfo> fundInfo =null;
	public List<PictureInfo> getMoneyInfo() {
		return moneyInfo;
	}
	public void setMoneyInfo(List<PictureInfo> moneyInfo) {
		this.moneyInfo = moneyInfo;
	}
	public List<PictureInfo> getOther() {
		return other;
	}
	public void setOther(List<PictureInfo> other) {
		this.other = other;
	}
	public List<PictureInfo> getFundTimeInfo() {
		return fundTimeInfo;
	}
	public void setFundTimeInfo(List<PictureInfo> fundTimeInfo) {
		this.fundTimeInfo = fundTimeInfo;
	}
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public List<PictureInfo> getFundInfo() {
		return fundInfo;
	}
	public void setFundInfo(List<PictureInfo> fundInfo) {
		this.fundInfo = fundInfo;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public HashMap<String, WebViewShare> getShare() {
		return share;
	}
	public void setShare(HashMap<String, WebViewShare> share) {
		this.share = share;
	}
}
