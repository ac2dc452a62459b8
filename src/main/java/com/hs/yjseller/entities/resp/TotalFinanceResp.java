/*
 * Carries an overall income summary. It holds today, month and all-time income, two further
 * figures named openShopIncome and mengIncome, money not yet credited, the deposit, and three
 * Action values. Like the other response holders it only stores and returns values, and each field
 * starts null.
 */
package com.hs.yjseller.entities.resp;

import com.wellatra.library.groups.uikit.model.motion.action.Action;

import java.io.Serializable;

/**
 * Amounts are Strings that callers show or parse themselves, and any of them may be null when
 * absent.
 */
public class TotalFinanceResp implements Serializable {

	/**
	 * 今日收益
	 */
	private String todayIncome = null;

	/**
	 * 本月收益
	 */
	private String monthIncome = null;

	/**
	 * 累计收益
	 */
	private String totalIncome = null;

	private String openShopIncome = null;

	private String mengIncome = null;

	/**
	 * 待入账金额
	 */
	private String toConfirmIncome = null;

	/**
	 * 保证金金额
	 */
	private String depositAmount = null;

	/**
	 * 动作
	 */
	private Action button = null;

	/**
	 * 指南
	 */
	private Action guide = null;
	/**
	 * 帮助动作
	 */
	private Action share_help_url = null;

	public String getTodayIncome() {
		return todayIncome;
	}

	public void setTodayIncome(String todayIncome) {
		this.todayIncome = todayIncome;
	}

	public String getMonthIncome() {
		return monthIncome;
	}

	public void setMonthIncome(String monthIncome) {
		this.monthIncome = monthIncome;
	}

	public String getTotalIncome() {
		return totalIncome;
	}

	public void setTotalIncome(String totalIncome) {
		this.totalIncome = totalIncome;
	}

	public String getOpenShopIncome() {
		return openShopIncome;
	}

	public void setOpenShopIncome(String openShopIncome) {
		this.openShopIncome = openShopIncome;
	}

	public String getMengIncome() {
		return mengIncome;
	}

	public void setMengIncome(String mengIncome) {
		this.mengIncome = mengIncome;
	}

	public String getToConfirmIncome() {
		return toConfirmIncome;
	}

	public void setToConfirmIncome(String toConfirmIncome) {
		this.toConfirmIncome = toConfirmIncome;
	}

	public String getDepositAmount() {
		return depositAmount;
	}

	public void setDepositAmount(String depositAmount) {
		this.depositAmount = depositAmount;
	}

	public Action getButton() {
		return button;
	}

	public void setButton(Action button) {
		this.button = button;
	}

	public Action getGuide() {
		return guide;
	}

	public void setGuide(Action guide) {
		this.guide = guide;
	}

	/**
	 * share_help_url holds an Action object, not a URL string, so code reading it must treat it as
	 * an Action rather than open it as a link.
	 */
	public Action getShare_help_url() {
		return share_help_url;
	}

	public void setShare_help_url(Action share_help_url) {
		this.share_help_url = share_help_url;
	}

}
