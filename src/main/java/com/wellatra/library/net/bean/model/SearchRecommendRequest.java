/*
 * Request entity that carries a keyword and a wid string, extending BaseEntities rather than
 * BaseObject.
 */
package com.wellatra.library.net.bean.model;

import com.hs.yjseller.entities.BaseEntities;

public class SearchRecommendRequest extends BaseEntities{
	private String key_word;
	private String wid;

	public String getKey_word() {
		return key_word;
	}

	public void setKey_word(String key_word) {
		this.key_word = key_word;
	}

	public String getWid() {
		return wid;
	}

	public void setWid(String wid) {
		this.wid = wid;
	}

}
