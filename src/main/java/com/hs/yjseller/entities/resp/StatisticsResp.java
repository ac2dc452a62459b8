/*
 * Holds monthly income, monthly sales and daily user figures as Strings. Each starts null and is
 * only stored and returned here, never parsed or checked, so callers convert them themselves.
 */
package com.hs.yjseller.entities.resp;

import java.io.Serializable;

public class StatisticsResp implements Serializable {

	/**
	 * 本月收益
	 */
	private String month_income = null;

	/**
	 * 本月销售
	 */
	private String month_sales = null;

	/**
	 * 每日用户
	 */
	private String daily_users = null;

	public String getMonth_income() {
		return month_income;
	}

	public void setMonth_income(String month_income) {
		this.month_income = month_income;
	}

	public String getMonth_sales() {
		return month_sales;
	}

	public void setMonth_sales(String month_sales) {
		this.month_sales = month_sales;
	}

	public String getDaily_users() {
		return daily_users;
	}

	public void setDaily_users(String daily_users) {
		this.daily_users = daily_users;
	}

}
