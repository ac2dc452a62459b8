/*
 * Carries the data for an index screen: one MaterialInfo for the icon list, two BizContainer slots
 * (fxz and dxz), a MaterialInfo named web and a list of MaterialInfo icon blocks. All five fields
 * start null and are reached only through plain getters and setters. Because the class extends the
 * local BaseObject, toJson or toString writes it with Gson, which leaves out any field that is
 * still null.
 */
package com.wellatra.library.net.bean.model.Vo.Hermes;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.wellatra.library.net.bean.model.Business.Hermes.BizContainer;
import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.List;

public class HermesIndexVo extends BaseObject {
	/**
	 * 图标列表
	 */
	private MaterialInfo iconList = null;
	private BizContainer fxzContainer = null;
	private BizContainer dxzContainer = null;
	private MaterialInfo web = null;
	private List<MaterialInfo> iconBlocks = null;

	public MaterialInfo getIconList() {
		return iconList;
	}

	public void setIconList(MaterialInfo iconList) {
		this.iconList = iconList;
	}

	public BizContainer getFxzContainer() {
		return fxzContainer;
	}

	public void setFxzContainer(BizContainer fxzContainer) {
		this.fxzContainer = fxzContainer;
	}

	public BizContainer getDxzContainer() {
		return dxzContainer;
	}

	public void setDxzContainer(BizContainer dxzContainer) {
		this.dxzContainer = dxzContainer;
	}

	public MaterialInfo getWeb() {
		return web;
	}

	public void setWeb(MaterialInfo web) {
		this.web = web;
	}

	public List<MaterialInfo> getIconBlocks() {
		return iconBlocks;
	}

	public void setIconBlocks(List<MaterialInfo> iconBlocks) {
		this.iconBlocks = iconBlocks;
	}

}
