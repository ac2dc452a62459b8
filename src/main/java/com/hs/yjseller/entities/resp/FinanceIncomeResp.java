/*
 * Groups three income parts, each of a different type: ShopFinanceResp, MengFinanceResp and
 * TotalFinanceResp. Each is null until set.
 */
package com.hs.yjseller.entities.resp;

import java.io.Serializable;

public class FinanceIncomeResp implements Serializable {

	private ShopFinanceResp openShopIncome = null;
	private MengFinanceResp mengIncome = null;
	/**
	 * Stored on its own; nothing here derives it from the other two parts or checks that they
	 * agree.
	 */
	private TotalFinanceResp totalIncome = null;

	public ShopFinanceResp getOpenShopIncome() {
		return openShopIncome;
	}

	public void setOpenShopIncome(ShopFinanceResp openShopIncome) {
		this.openShopIncome = openShopIncome;
	}

	public MengFinanceResp getMengIncome() {
		return mengIncome;
	}

	public void setMengIncome(MengFinanceResp mengIncome) {
		this.mengIncome = mengIncome;
	}

	public TotalFinanceResp getTotalIncome() {
		return totalIncome;
	}

	public void setTotalIncome(TotalFinanceResp totalIncome) {
		this.totalIncome = totalIncome;
	}



}
