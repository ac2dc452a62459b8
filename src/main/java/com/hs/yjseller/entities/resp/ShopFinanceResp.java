/*
 * Carries a shop's income summary from a response. It holds all-time, today and month totals,
 * three commission breakdowns, money not yet credited, the deposit, and two Action values. It is a
 * plain Serializable holder with no logic: each getter returns exactly the reference its setter
 * stored, and every field is null until set.
 */
package com.hs.yjseller.entities.resp;

import com.wellatra.library.groups.uikit.model.motion.action.Action;

import java.io.Serializable;

/**
 * All money fields are Strings, so amounts stay in whatever text form the sender used. Any
 * arithmetic or comparison needs the caller to parse them first and to cope with null for fields
 * the response left out.
 */
public class ShopFinanceResp implements Serializable {

	/**
	 * 累计收入
	 */
	private String totalIncome = null;

	/**
	 * 今日收入
	 */
	private String todayIncome = null;

	/**
	 * 本月收入
	 */
	private String monthIncome = null;

	/**
	 * 供货提成
	 */
	private String partnerIncome = null;

	/**
	 * 分销提成
	 */
	private String distributionIncome = null;

	/**
	 * 自营提成
	 */
	private String selfIncome = null;

	/**
	 * 待入账金额
	 */
	private String toConfirmIncome = null;

	/**
	 * 保证金金额
	 */
	private String depositAmount = null;

	/**
	 * button and guide hold Action objects from the UI kit library; this class only stores them
	 * and never reads them.
	 */
	private Action button = null;

	private Action guide = null;

	public String getTotalIncome() {
		return totalIncome;
	}

	public void setTotalIncome(String totalIncome) {
		this.totalIncome = totalIncome;
	}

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

	public String getPartnerIncome() {
		return partnerIncome;
	}

	public void setPartnerIncome(String partnerIncome) {
		this.partnerIncome = partnerIncome;
	}

	public String getDistributionIncome() {
		return distributionIncome;
	}

	public void setDistributionIncome(String distributionIncome) {
		this.distributionIncome = distributionIncome;
	}

	public String getSelfIncome() {
		return selfIncome;
	}

	public void setSelfIncome(String selfIncome) {
		this.selfIncome = selfIncome;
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

}
