/*
 * Carries a count held as a String and a boolean, mark, that defaults to false.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;

/**
 * 检查是否权限 该档口是否已关注
 */
public class AppCheckAndAttentionResp extends BaseEntities {
	/**
	 * Kept as text and not parsed here; it stays null until set.
	 */
	private String collectNum = null;
	private boolean mark = false;

	public String getCollectNum() {
		return collectNum;
	}

	public void setCollectNum(String collectNum) {
		this.collectNum = collectNum;
	}

	public boolean isMark() {
		return mark;
	}

	public void setMark(boolean mark) {
		this.mark = mark;
	}

}
