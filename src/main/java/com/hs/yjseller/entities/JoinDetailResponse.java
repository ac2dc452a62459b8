/*
 * Wraps one list of PictureInfo entries on top of BaseEntities; the list is null, not empty, until
 * setJoinDetailListAll is called.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

public class JoinDetailResponse extends BaseEntities{
	
	private List<PictureInfo> joinDetailListAll;

	public List<PictureInfo> getJoinDetailListAll() {
		return joinDetailListAll;
	}

	public void setJoinDetailListAll(List<PictureInfo> joinDetailListAll) {
		this.joinDetailListAll = joinDetailListAll;
	}

}
