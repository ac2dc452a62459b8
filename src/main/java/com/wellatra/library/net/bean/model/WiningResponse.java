/*
 * Response holding one list of PictureInfo entries under winningUserInfoList, null until set; the
 * setter keeps the caller's list reference.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.groups.uikit.base.BaseObject;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

public class WiningResponse extends BaseObject{
	private List<PictureInfo> winningUserInfoList;

	public List<PictureInfo> getWinningUserInfoList() {
		return winningUserInfoList;
	}

	public void setWinningUserInfoList(List<PictureInfo> winningUserInfoList) {
		this.winningUserInfoList = winningUserInfoList;
	}

}
