/*
 * Paged request for a user's sign-in task records, carrying wid, shop ID, page number, page size
 * and task status behind getters and setters.
 */
package com.wellatra.library.net.bean.req;

import com.wellatra.library.net.annotation.BeanName;
import com.wellatra.library.net.bean.model.base.BaseObject;

@BeanName("GetUserSigninTaskRecords")
public class GetUserSigninTaskRecords extends BaseObject {

	private String wid = null;

	private String shopId = null;
	/**
	 * pageNum, pageSize and taskStatus default to 0, so unset values still appear in toJson as 0,
	 * while wid and shopId are left out if null.
	 */
	private int pageNum = 0;
	private int pageSize = 0;
	private int taskStatus = 0;

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public int getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(int taskStatus) {
		this.taskStatus = taskStatus;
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

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

}
