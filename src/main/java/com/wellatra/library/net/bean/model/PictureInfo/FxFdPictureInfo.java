/*
 * Extends PictureInfo with invite-related extras: a lower tip text, a banner URL, a user id and a
 * float progress. It is the element type of the invite and reward lists in the fixed-fund value
 * objects.
 */
package com.wellatra.library.net.bean.model.PictureInfo;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

/** 邀请好友 */
public class FxFdPictureInfo extends PictureInfo{

	/**固基邀请列图底部提示语*/
	private String subdescript;
	
	public String getSubdescript() {
		return subdescript;
	}

	public void setSubdescript(String subdescript) {
		this.subdescript = subdescript;
	}

	/** 轮播图，只有邀请标签下有，活动标签下不存在*/
	private String bannerUrl;
	
	public String getBannerUrl() {
		return bannerUrl;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}
	
	/** 用户Id*/
	private String pid;
	
	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
	
	/** 邀请进度 */
	private float progress;
	
	/**
	 * Reads 0.0 until set, because progress is a primitive float.
	 */
	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}
}
