/*
 * Collects what an invite screen shows: an Action for sharing, the valid and the invalid invite
 * entries as FxFdPictureInfo lists, and a WebShare for when nobody has been invited. All four
 * fields are plain references with no null checks.
 */
package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.groups.uikit.model.motion.share.WebShare;
import com.wellatra.library.net.bean.model.PictureInfo.FxFdPictureInfo;
import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.List;

/** 邀请列表实体类*/
public class FxFdInviteList extends BaseObject{

	/** 分享内容界面 */
	private Action shareInfo;
	
	public Action getShareInfo() {
		return shareInfo;
	}

	public void setShareInfo(Action shareInfo) {
		this.shareInfo = shareInfo;
	}

	/**
	 * Kept apart from invalidInviteList, although both use FxFdPictureInfo, so the two groups can
	 * be shown separately.
	 */
	private List<FxFdPictureInfo> inviteList;
	
	public List<FxFdPictureInfo> getInviteList() {
		return inviteList;
	}

	public void setInviteList(List<FxFdPictureInfo> inviteList) {
		this.inviteList = inviteList;
	}

	private List<FxFdPictureInfo> invalidInviteList;
	
	public List<FxFdPictureInfo> getInvalidInviteList() {
		return invalidInviteList;
	}

	public void setInvalidInviteList(List<FxFdPictureInfo> invalidInviteList) {
		this.invalidInviteList = invalidInviteList;
	}

	/** 没有邀请任何人的提示*/
	private WebShare emptyInfo;
	
	public WebShare getEmptyInfo() {
		return emptyInfo;
	}

	public void setEmptyInfo(WebShare emptyInfo) {
		this.emptyInfo = emptyInfo;
	}

}
