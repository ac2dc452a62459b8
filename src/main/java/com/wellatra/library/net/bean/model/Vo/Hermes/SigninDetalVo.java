/*
 * Holds a sign-in detail: a list of PictureInfo entries for order income, PictureInfo blocks for
 * the sign-in info and the task income, and two ints, a sign-in ID and a task status. The ints
 * default to 0 and can never be null, so toJson always writes them, unlike the object fields.
 */
package com.wellatra.library.net.bean.model.Vo.Hermes;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.List;

/**
 * 签到
 * 
 */
public class SigninDetalVo extends BaseObject {
	/**
	 * Starts null, so callers must null-check before iterating, and Gson drops it from toJson
	 * while it is unset.
	 */
	private List<PictureInfo> orderIncomeList = null;
	/** 签到信息 */
	private PictureInfo signinInfo = null;
	/** 任务收益 */
	private PictureInfo taskIncome = null;
	/** 签到ID */
	private int signInId = 0;
	/** 任务状态 */
	private int taskStatus = 0;

	public List<PictureInfo> getOrderIncomeList() {
		return orderIncomeList;
	}

	public void setOrderIncomeList(List<PictureInfo> orderIncomeList) {
		this.orderIncomeList = orderIncomeList;
	}

	public PictureInfo getSigninInfo() {
		return signinInfo;
	}

	public void setSigninInfo(PictureInfo signinInfo) {
		this.signinInfo = signinInfo;
	}

	public PictureInfo getTaskIncome() {
		return taskIncome;
	}

	public void setTaskIncome(PictureInfo taskIncome) {
		this.taskIncome = taskIncome;
	}

	public int getSignInId() {
		return signInId;
	}

	public void setSignInId(int signInId) {
		this.signInId = signInId;
	}

	public int getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(int taskStatus) {
		this.taskStatus = taskStatus;
	}

}
