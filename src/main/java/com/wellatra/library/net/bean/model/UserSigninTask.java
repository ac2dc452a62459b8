/*
 * Request bean tagged userSigninTask with a wid, a shop id, a task id and a boxed share case, all
 * explicitly null until set.
 */
package com.wellatra.library.net.bean.model;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;
import com.wellatra.library.net.annotation.BeanName;

@BeanName("userSigninTask")
public class UserSigninTask extends BaseObject {
	private String wid = null;
	private String shopId = null;
	/**
	 * A String here, unlike the int taskId in SigninInfo, so an int id must be converted, for
	 * example with String.valueOf, before it is set.
	 */
	private String taskId = null;
	/**
	 * Null means not set; callers that unbox it must check first.
	 */
	private Integer shareCase = null;

	public UserSigninTask() {

	}

	public String getWid() {
		return wid;
	}

	public void setWid(String wid) {
		this.wid = wid;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public Integer getShareCase() {
		return shareCase;
	}

	public void setShareCase(Integer shareCase) {
		this.shareCase = shareCase;
	}
}
