/*
 * Serializable holder for one activity's display data: icon, name, time window, rules, budget
 * figures, title text, link and id. It has no logic; every value is kept as a string exactly as
 * set.
 */
package com.hs.yjseller.entities;

import java.io.Serializable;

public class ActivityForAppDoubleone implements Serializable{
	/**
	 * Times and money amounts are strings too, so any parsing, comparison or arithmetic is up to
	 * the caller.
	 */
	private String
			activeIcon,//活动图标地址
			activeName,//活动名称
			activeStartTime,//活动开始时间
			activeEndTime,//活动结束时间
			activeRule,//活动规则
			activeBudget,//活动预算
			activeBudgetLeft,//活动剩余金额
			activeShowTitle,//活动展示文字
			activeHttpUrl,//活动链接
			activeId;//活动Id

	public String getActiveIcon() {
		return activeIcon;
	}

	public void setActiveIcon(String activeIcon) {
		this.activeIcon = activeIcon;
	}

	public String getActiveName() {
		return activeName;
	}

	public void setActiveName(String activeName) {
		this.activeName = activeName;
	}

	/**
	 * No format is enforced on the start or end time, and nothing checks that the start comes
	 * before the end.
	 */
	public String getActiveStartTime() {
		return activeStartTime;
	}

	public void setActiveStartTime(String activeStartTime) {
		this.activeStartTime = activeStartTime;
	}

	public String getActiveEndTime() {
		return activeEndTime;
	}

	public void setActiveEndTime(String activeEndTime) {
		this.activeEndTime = activeEndTime;
	}

	public String getActiveRule() {
		return activeRule;
	}

	public void setActiveRule(String activeRule) {
		this.activeRule = activeRule;
	}

	/**
	 * The budget and the amount left are stored independently; nothing keeps the left amount at or
	 * below the budget.
	 */
	public String getActiveBudget() {
		return activeBudget;
	}

	public void setActiveBudget(String activeBudget) {
		this.activeBudget = activeBudget;
	}

	public String getActiveBudgetLeft() {
		return activeBudgetLeft;
	}

	public void setActiveBudgetLeft(String activeBudgetLeft) {
		this.activeBudgetLeft = activeBudgetLeft;
	}

	public String getActiveShowTitle() {
		return activeShowTitle;
	}

	public void setActiveShowTitle(String activeShowTitle) {
		this.activeShowTitle = activeShowTitle;
	}

	/**
	 * The link is returned as stored, with no check that it is a valid address.
	 */
	public String getActiveHttpUrl() {
		return activeHttpUrl;
	}

	public void setActiveHttpUrl(String activeHttpUrl) {
		this.activeHttpUrl = activeHttpUrl;
	}

	public String getActiveId() {
		return activeId;
	}

	public void setActiveId(String activeId) {
		this.activeId = activeId;
	}
}
