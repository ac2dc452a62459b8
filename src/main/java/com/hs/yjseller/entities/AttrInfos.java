/*
 * Serializable wrapper around a list of search attribute entries.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.module.search.AttrInfo;

import java.io.Serializable;
import java.util.List;

public class AttrInfos implements Serializable {

	/**
	 * The list is null until set, and the getter hands back the same list object, so changes made
	 * by callers show up here.
	 */
	private List<AttrInfo> attr_info;

	public List<AttrInfo> getAttr_info() {
		return attr_info;
	}

	public void setAttr_info(List<AttrInfo> attr_info) {
		this.attr_info = attr_info;
	}

}
