/*
 * Response model for a classified-goods page, holding a page title, one ComponentInfo and a page
 * count through plain getters and setters. The page count is kept as a String, so callers must
 * parse it before doing arithmetic.
 */
package com.hs.yjseller.module.optimization.entity;

import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.wellatra.library.net.bean.model.base.BaseObject;

/**
 * 分类商品 组合实体
 */
public class ClassifiedComponentInfoResp extends BaseObject {

	private String pageTitle;
	
	private ComponentInfo component;
	
	private String pageCount;

	public String getPageTitle() {
		return pageTitle;
	}

	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

	public ComponentInfo getComponent() {
		return component;
	}

	public void setComponent(ComponentInfo component) {
		this.component = component;
	}

	public String getPageCount() {
		return pageCount;
	}

	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
}
