/*
 * Supplies BankInfo titles to a wheel picker. getBankInfo maps a selected index back to its entry
 * and returns null outside the range; getItem has no such check.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.BankInfo;
import com.hs.yjseller.view.wheelview.adapter.WheelAdapter;

import java.util.List;

public class BankCardWhellAdapter implements WheelAdapter {
	
	private List<BankInfo> bankInfoList;
	
	public BankCardWhellAdapter(List<BankInfo> bankInfoList) {
		this.bankInfoList = bankInfoList;
	}
	
	public BankInfo getBankInfo(int index){
		return index >= 0 && index < bankInfoList.size() ? bankInfoList.get(index) : null;
	}

	@Override
	public int getItemsCount() {
		return bankInfoList.size();
	}

	@Override
	public String getItem(int index) {
		return bankInfoList.get(index).getBank_title();
	}
	

	@Override
	public int getMaximumLength() {
		return 5;
	}

}
