/*
 * Holds one page of subscription messages: a list of SubscriptionMsgContent items, plus a result
 * count and an end time that are both kept as Strings.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.Model.SubscriptionMsgContent;

import java.util.ArrayList;

public class SubscriptoinMessageResp extends BaseEntities {

	/**
	 * total_results is text, not a number, so it must be parsed before it is compared with
	 * datalist.size(). datalist stays null until set.
	 */
	private String total_results = null;
	private String endTime = null;
	private ArrayList<SubscriptionMsgContent> datalist = null;

	public String getTotal_results() {
		return total_results;
	}

	public void setTotal_results(String total_results) {
		this.total_results = total_results;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public ArrayList<SubscriptionMsgContent> getDatalist() {
		return datalist;
	}

	public void setDatalist(ArrayList<SubscriptionMsgContent> datalist) {
		this.datalist = datalist;
	}

}
