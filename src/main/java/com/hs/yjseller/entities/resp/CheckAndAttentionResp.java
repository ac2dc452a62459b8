/*
 * Carries a boolean, is_collect, which defaults to false, and a count held as a String.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;

/**
 * 检查是否权限 该档口是否已关注
 */
public class CheckAndAttentionResp extends BaseEntities {
	private boolean is_collect = false;
	private String  collectNum =null;

	public String getCollectNum() {
		return collectNum;
	}

	public void setCollectNum(String collectNum) {
		this.collectNum = collectNum;
	}

	/**
	 * The getter is named is_collect() while the setter is setIs_collect, so the pair does not
	 * follow the JavaBeans isX/setX pattern.
	 */
	public boolean is_collect() {
		return is_collect;
	}

	public void setIs_collect(boolean is_collect) {
		this.is_collect = is_collect;
	}

	 

}
