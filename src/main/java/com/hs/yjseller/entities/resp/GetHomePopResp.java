/*
 * Holds the two MaterialInfo parts of a home popup, logo and main, each null until set and stored
 * by reference.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

/**
 * 首页弹窗返回数据封装类
 */
public class GetHomePopResp extends BaseEntities {
	
	private MaterialInfo logo = null;
	private MaterialInfo main = null;
	
	public MaterialInfo getLogo() {
		return logo;
	}
	public void setLogo(MaterialInfo logo) {
		this.logo = logo;
	}
	public MaterialInfo getMain() {
		return main;
	}
	public void setMain(MaterialInfo main) {
		this.main = main;
	}
	
}
